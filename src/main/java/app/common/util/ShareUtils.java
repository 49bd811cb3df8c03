/*
 * Thin static wrappers that forward to the editor and cutout launchers. They pass arguments
 * through and fill some positions with fixed values.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;

import norvenix.CutoutLauncher;
import norvenix.EditorLauncher;

public class ShareUtils {
    public static void startEdit(Context context, String bounds, String path, String watermark, int index) {
        EditorLauncher.startPuzzle(context, bounds, path, watermark, index);
    }

    public static void startSave(Context context, String bounds, String path, String watermark, boolean fromEdit) {
        // Passes a constant 0 after the watermark, where startEdit passes the caller's index.
        EditorLauncher.startSave(context, bounds, path, watermark, 0, fromEdit);
    }

    public static void showAlert(Activity activity, int index, String id, String watermark, String bounds) {
        // Only this wrapper guards against null and returns silently. The others forward whatever
        // they receive.
        if (activity == null) {
            return;
        }
        EditorLauncher.startShare(activity, index, id, watermark, bounds);
    }

    public static void startCrop(Context context, String path, String newPath, String path1, int index, int width, String saveFmt) {
        EditorLauncher.startCrop(context, path, newPath, path1, index, width, saveFmt);
    }

    public static void startCutout(Context context, app.ads.core.recycler.edit.EditSession callback, String path) {
        // Always passes false as the last argument.
        CutoutLauncher.startCutout(context, callback, path, false);
    }

    public static void startEditWithSource(Context context, String source, String id, String mark) {
        // Passes a constant 0 as the last argument.
        EditorLauncher.startEdit(context, source, id, mark, 0);
    }
}
