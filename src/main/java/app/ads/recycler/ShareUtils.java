package app.ads.recycler;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.ads.core.recycler.edit.EditSession;
import media.model.Photo;
import norvenix.PhotoEditActivity3;

/**
 * Opens the photo editor for the picker results and the gallery menu {@link ShareHelper} of this
 * package (their import named app.common.util.ShareUtils, whose launchers go to a
 * norvenix.EditorLauncher the tree lacks).
 */
public final class ShareUtils {

    /** Opens the photo editor on the picked image; the editor takes no session. */
    public static void openEditor(Context context, EditSession session, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        Photo photo = new Photo(0, 0, dir == null ? "" : dir.getName(), file.lastModified(),
                file.lastModified(), Uri.fromFile(file), file.length());
        PhotoEditActivity3.launch(context, photo);
    }

    /**
     * Opens the photo editor on the one picked image ({@link ShareTarget}: from the page
     * {@code source} towards {@code page}); the editor takes neither.
     */
    public static void shareSingle(Context context, String path, String source, String page) {
        openEditor(context, null, path);
    }

    /**
     * As {@link #shareSingle} for a pick of {@code size} (the picker's mode) with a category
     * {@code type} and an extra; the editor takes the first image only.
     */
    public static void shareMultiple(Context context, String path, String source, String page, int size, int type, String extra) {
        openEditor(context, null, path);
    }

    /**
     * Opens the photo editor on a gallery picture (the preview page's edit action, in mode
     * {@code type}, from the page {@code source}, with an extra); the editor takes neither.
     */
    public static void showAlert(Activity activity, int type, String path, String source, String extra) {
        openEditor(activity, null, path);
    }
}
