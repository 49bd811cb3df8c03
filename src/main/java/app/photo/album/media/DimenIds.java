package app.photo.album.media;

import com.normetra.cameraorpcts.R;

/**
 * Dimension resources under the names the portrait album page uses.
 */
public final class DimenIds {
    public static final int portrait_loading_view_size = R.dimen.portrait_loading_view_size;
    public static final int portrait_loading_view_min_size = R.dimen.portrait_loading_view_min_size;
    public static final int dimen_30dp = R.dimen.dimen_30dp;
    public static final int dp_18 = R.dimen.dp_18;

    private DimenIds() {
    }
}
