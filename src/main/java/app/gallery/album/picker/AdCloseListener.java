package app.gallery.album.picker;

import com.normetra.cameraorpcts.R;

/**
 * Dimension resource ids of the album picker, one constant per name.
 */
public final class AdCloseListener {
    public static final int album_select_rv_margin_left = R.dimen.album_select_rv_margin_left;
}
