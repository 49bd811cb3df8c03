/*
 * Builds the plain AlertDialog variant used when AppInfo reports hasFlag512: a title, a
 * description and one positive button labelled from the info, wired to the base class's confirm
 * listener. Showing, cancel handling and tracking come from BaseDialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.cache.info.AppInfo;

/**
 * 确认弹窗。
 * <p>无图片，仅标题 + 正文 + 确认按钮。</p>
 */
@SuppressLint("LongLogTag")
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(boolean dismissPrevious, boolean trackDialog) {
        super(dismissPrevious, trackDialog);
    }

    @Override
    public Dialog buildDialog(Activity activity, AppInfo info) {
        Context context = activity.getApplicationContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
                .setTitle(info.title)
                .setMessage(info.description)
                .setPositiveButton(info.label, createPositiveListener(context));

        // Marked while building, before showCallback displays the dialog, so the info counts as
        // shown even if show fails later.
        info.markShown();                 // 标记已展示

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6f);
        }
        return dialog;
    }
}
