/*
 * Wraps an AlertDialog built from a custom confirm layout with a title, an optional description, a
 * confirm button and a close control. The constructor inflates the view, builds a non-cancelable
 * dialog with a transparent background and side padding, and wires both controls to the callback.
 * Confirm calls onConfirm and close calls onCancel, each followed by dismiss. If the callback is
 * null, taps do nothing and the dialog stays open. Showing and dismissing go through
 * SafeDialogHelper, and callers must call show after construction.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.imaging.bitmap.DensityUtils;
import app.resource.ids.ResourceIds;
import app.ui.common.SafeDialogHelper;
import com.normetra.cameraorpcts.R;

/**
 * 通用确认弹窗
 */
public class CommonConfirmDialog {
    public AlertDialog dialog;
    public ConfirmCallback callback;
    public TextView confirmButton;

    public CommonConfirmDialog(Context context, CharSequence title, CharSequence desc, ConfirmCallback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_common_confirm, null, false);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // Back press and outside taps cannot close it, so the only ways out are the two controls
        // or an explicit dismiss.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // 26dp on each side keeps the dialog off the screen edges, and the window can be null,
            // hence the check.
            dialog.getWindow().getDecorView().setPadding(DensityUtils.dp2px(context, 26.0F), 0, DensityUtils.dp2px(context, 26.0F), 0);
        }
        ((TextView) view.findViewById(ResourceIds.common_confirm_dialog_title)).setText(title);
        // An empty or null description hides its view entirely rather than leaving a blank gap.
        if (TextUtils.isEmpty(desc)) {
            view.findViewById(ResourceIds.common_confirm_dialog_desc).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(ResourceIds.common_confirm_dialog_desc)).setText(desc);
        }
        confirmButton = view.findViewById(ResourceIds.common_confirm_dialog_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonConfirmDialog.this.callback != null) {
                    CommonConfirmDialog.this.callback.onConfirm();
                    dismiss();
                }
            }
        });
        view.findViewById(ResourceIds.common_confirm_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonConfirmDialog.this.callback != null) {
                    CommonConfirmDialog.this.callback.onCancel();
                    dismiss();
                }
            }
        });
    }

    public void show() {
        SafeDialogHelper.showSafely(dialog);
    }

    public boolean isShowing() {
        // Copies the field to a local so the null check and the isShowing call use the same
        // reference.
        Dialog dialog = this.dialog;
        return (dialog != null && dialog.isShowing());
    }

    public void dismiss() {
        SafeDialogHelper.dismissSafely(dialog);
    }

    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
}
