package app.photo.album.media;

import com.normetra.cameraorpcts.R;

/**
 * String resources under the names the portrait album page uses.
 */
public final class StringIds {
    public static final int done = R.string.done;
    public static final int portrait_title = R.string.portrait_title;

    private StringIds() {
    }
}
