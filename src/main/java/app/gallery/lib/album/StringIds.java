package app.gallery.lib.album;

import com.normetra.cameraorpcts.R;

/**
 * String resources under the names the full-screen preview uses.
 */
public final class StringIds {
    public static final int tips_album_select_maximun = R.string.tips_album_select_maximun;
    public static final int image_deleted_successful = R.string.image_deleted_successful;
    public static final int delete_fail = R.string.delete_fail;
    public static final int delete_image_no_permission_toast = R.string.delete_image_no_permission_toast;
    public static final int store_download_fail = R.string.store_download_fail;
    public static final int share_save_to_album = R.string.share_save_to_album;

    private StringIds() {
    }
}
