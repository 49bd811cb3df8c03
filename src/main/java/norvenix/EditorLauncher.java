package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;

import app.ads.recycler.ShareUtils;

/**
 * Starts the editing screens for app.common.util.ShareUtils, with the extras each screen reads
 * (as its built callers hand them on). Argument orders follow the screens' readers (guesses).
 */
public final class EditorLauncher {

    /** The collage editor on one picture from page source, with version and theme (as PuzzleActivity). */
    public static void startPuzzle(Context context, String source, String path, String version, int themeId) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        start(context, new Intent(context, PuzzleEditActivity.class).putExtra("form_source", source)
                .putStringArrayListExtra("photo_path", paths).putExtra("theme_id", themeId)
                .putExtra("version", version));
    }

    /** The save page on the saved picture and its unmarked copy; a tag makes it watermark-free. */
    public static void startSave(Context context, String imagePath, String cachePath, String puzzleType,
            int pictureCount, boolean tag) {
        start(context, new Intent(context, SavePageActivity.class).putExtra("image_path", imagePath)
                .putExtra("no_market_original_bitmap_cache_file_path", cachePath)
                .putExtra("puzzle_type", puzzleType).putExtra("picture_count", pictureCount)
                .putExtra("extra_tag", tag));
    }

    /**
     * The gallery preview's edit action (the first commit's only caller, ShareHelper.onEdit): the
     * photo editor on the picture, as that caller now opens it; mode, source and extra unused.
     */
    public static void startShare(Activity activity, int mode, String path, String source, String extra) {
        ShareUtils.showAlert(activity, mode, path, source, extra);
    }

    /** The crop page on the picture; its result comes back under 5000, as the pickers ask it. */
    public static void startCrop(Context context, String path, String newPath, String path1, int index,
            int width, String saveFmt) {
        Intent intent = new Intent(context, AlbumCropActivity.class).putExtra("image_path", path);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 5000);
        } else {
            start(context, intent);
        }
    }

    /** The photo editor on the picture at path (the first argument: a guess); the rest unused. */
    public static void startEdit(Context context, String path, String source, String extra, int mode) {
        ShareUtils.openEditor(context, null, path);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
