package app.gallery.album.picker;

import com.normetra.cameraorpcts.R;

/**
 * String resources under the names the album panel uses.
 */
public final class StringIds {
    public static final int album_recent = R.string.album_recent;
    public static final int album_loading = R.string.album_loading;

    private StringIds() {
    }
}
