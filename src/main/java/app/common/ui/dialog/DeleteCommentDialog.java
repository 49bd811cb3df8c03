/*
 * Shows a delete confirmation as a dialog fragment: the caller sets the description and an
 * optional delete callback, then calls showIn with an activity. onCreateView strips the title,
 * makes the window full width, centered, dimmed and transparent-backed, and inflates the layout.
 * onViewCreated wires the delete and cancel labels and fills in the description. Delete runs the
 * callback and then dismisses, while cancel only dismisses.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.resource.ids.ResourceIds;

import com.normetra.cameraorpcts.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCommentDialog extends DialogFragment {
    /**
     * Read only in onViewCreated, so it must be set before the dialog's view is created; later
     * changes do not reach the shown text.
     */
    public String description;
    /**
     * Optional; when it is null, tapping delete only dismisses the dialog.
     */
    public Function0<Unit> deleteCallback;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The dialog already exists when the view is created, and the title feature is removed
        // here before any content is added to it.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // The status bar stays hidden while the dialog shows.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The card spans the full width and wraps its height in the middle of the screen.
                params.gravity = Gravity.CENTER;

                // Dims what lies behind the dialog by 0.8, and the transparent background (color
                // 0) leaves only the inflated layout visible.
                window.setDimAmount(0.8f);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        return inflater.inflate(R.layout.common_delete_dialog, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView returns the view just passed in, so all three lookups use the same root; a view
        // missing from the layout is skipped without error.
        View root = this.getView();
        TextView textView = root != null ? (TextView)root.findViewById(ResourceIds.tv_delete) : null;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    DeleteCommentDialog.onDeleteClick(DeleteCommentDialog.this, it);
                }
            });
        }

        root = this.getView();
        textView = root != null ? (TextView)root.findViewById(ResourceIds.tv_cancel) : null;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    DeleteCommentDialog.onCancelClick(DeleteCommentDialog.this, it);
                }
            });
        }

        root = this.getView();
        textView = root != null ? (TextView)root.findViewById(ResourceIds.tv_desc) : null;
        if (textView != null) {
            textView.setText(this.description);
        }

    }

    @Override
    public void show( FragmentManager manager,  String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        // show can throw, for example an IllegalStateException when the activity has already saved
        // its state; the dialog is then simply not shown.
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
            // failures to show the dialog are ignored
        }

    }

    public final void setDescription( String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.description = desc;
    }

    public final Function0<Unit> getDeleteCallback() {
        return this.deleteCallback;
    }

    public final void setDeleteCallback( Function0<Unit> callback) {
        this.deleteCallback = callback;
    }

    public final void showIn( FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager manager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "activity.supportFragmentManager");
        // The fixed tag lets the fragment manager find this dialog by the name deleteComment.
        this.show(manager, "deleteComment");
    }

    /**
     * The callback runs before the dismiss, and dismissAllowingStateLoss avoids an exception when
     * the activity has already saved its state.
     */
    public static final  void onDeleteClick(DeleteCommentDialog this$0,  View it) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> callback = this$0.getDeleteCallback();
        if (callback != null) {
            callback.invoke();
        }
        this$0.dismissAllowingStateLoss();
    }

    public static final  void onCancelClick(DeleteCommentDialog this$0,  View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }
}
