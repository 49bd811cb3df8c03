package app.common.core.ui.feed;

import com.normetra.cameraorpcts.R;

/**
 * Drawable resources under the names the feed cards use.
 */
public final class Drawables {
    public static final int profile_photo_place_holder = R.drawable.profile_photo_place_holder;
    public static final int a_logo_app_placeholder_icon_cut_detail = R.drawable.a_logo_app_placeholder_icon_cut_detail;

    private Drawables() {
    }
}
