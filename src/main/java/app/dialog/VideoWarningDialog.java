package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The notice shown instead of re-editing a history record whose template is a video one (the
 * cutout editor takes pictures only): it names the record's file and closes on its button.
 */
public final class VideoWarningDialog {

    private VideoWarningDialog() {
    }

    /**
     * Shows the notice for the file at path with the given message; with finishHost the screen
     * that asked closes together with the notice.
     */
    public static AlertDialog show(Context context, String path, String message, boolean finishHost) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(message)
                .setMessage(path)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (finishHost && context instanceof Activity) {
            dialog.setOnDismissListener(d -> ((Activity) context).finish());
        }
        dialog.show();
        return dialog;
    }

    /** mask bit 8 leaves finishHost at false. */
    public static AlertDialog show$default(Context context, String path, String message, boolean finishHost, int mask, Object marker) {
        if ((mask & 8) != 0) {
            finishHost = false;
        }
        return show(context, path, message, finishHost);
    }
}
