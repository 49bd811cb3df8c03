/*
 * Builds the dialog in two stages. onCreateView turns the window into a transparent, undimmed,
 * full-screen surface that back presses and outside taps cannot close, then inflates the layout.
 * onViewCreated fills the description once through the host callback and wires the three click
 * targets. The click handlers read the action fields when tapped, while the description callback
 * is read only at view creation, so a host must set it before showing. showInActivity routes
 * through the overridden show, which swallows failures.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.context.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Full-screen privacy prompt. The host supplies the description text and the continue and close
 * actions through setters. The dialog can only be closed through its own buttons, and every
 * closing path clears all three callbacks; a recreated dialog, which has none, closes itself.
 */
public final class PrivacyDialogFragment extends DialogFragment {
    /**
     * Receives the application context and the description TextView, which is null when the layout
     * lacks tv_desc, so the host's callback must tolerate null.
     */
    public Function2<? super Context, ? super TextView, Unit> descriptionCallback;
    public Function0<Unit> continueAction;
    public Function0<Unit> closeAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The window setup is skipped when the fragment has no dialog, and the layout is then
        // inflated as a plain view.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                // A zero dim and a transparent background leave only the inflated layout visible,
                // with nothing behind it darkened.
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // With back presses and outside taps disabled, the three buttons are the only way out,
            // and each one clears the callbacks.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }


        return inflater.inflate(R.layout.game_play_change_face_privacy_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A dialog that the fragment manager recreated (rotation, process death) has lost the host's
        // callbacks, so it closes instead of staying open with no text and buttons that do nothing.
        if (continueAction == null && closeAction == null) {
            dismissAllowingStateLoss();
            return;
        }
        ConstraintLayout constraintLayout = getView() == null ? null: getView().findViewById(R.id.privacy_layout);
        if (constraintLayout != null) constraintLayout.setVisibility(View.VISIBLE);
        Function2<? super Context, ? super TextView, Unit> descriptionCallback = this.descriptionCallback;
        if (descriptionCallback != null) {
            Context context = AppContextHolder.getContext();
            View view2 = getView();
            // The application context from AppContextHolder is passed, not this fragment's
            // context.
            descriptionCallback.invoke(context, view2 == null ? null : (TextView) view2.findViewById(R.id.tv_desc));
        }

        View view3 = getView();
        TextView tvContinue = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_continue));
        if (tvContinue != null) {
            // The action runs before the clearing, while the dialog is still attached; a second
            // quick tap finds the actions already null and only dismisses again.
            tvContinue.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                Function0<Unit> action = this.getContinueAction();
                if (action != null) {
                    action.invoke();
                }
                this.clearAndDismiss();
            });
        }
        View view4 = getView();
        TextView tvCancel = (TextView) (view4 == null ? null : view4.findViewById(R.id.tv_cancel));
        if (tvCancel != null) {
            // The cancel text and the close icon behave the same: both run closeAction, never
            // continueAction.
            tvCancel.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                Function0<Unit> action = this.getCloseAction();
                if (action != null) {
                    action.invoke();
                }
                this.clearAndDismiss();
            });
        }
        View view5 = getView();
        FrameLayout flClose = (FrameLayout) (view5 == null ? null : view5.findViewById(R.id.fl_close));
        if (flClose != null) {
            flClose.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                Function0<Unit> action = this.getCloseAction();
                if (action != null) {
                    action.invoke();
                }
                this.clearAndDismiss();
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Any exception from showing, such as one raised after the host saved its state, is only
        // printed, so the caller cannot tell whether the dialog appeared.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showInActivity(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager childFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "activity.supportFragmentManager");
        // The fixed tag lets the host find an already shown instance through the activity's
        // fragment manager.
        this.show(childFragmentManager, "UploadPrivacyDialog");
    }

    public final Function0<Unit> getCloseAction() {
        return this.closeAction;
    }

    public final void setContinueAction(Function0<Unit> function0) {
        this.continueAction = function0;
    }

    public final void setDescriptionCallback(Function2<? super Context, ? super TextView, Unit> function2) {
        this.descriptionCallback = function2;
    }

    public final void setCloseAction(Function0<Unit> function0) {
        this.closeAction = function0;
    }

    public final Function0<Unit> getContinueAction() {
        return continueAction;
    }

    /**
     * The callbacks are nulled before dismissing so the fragment no longer holds the host's
     * lambdas; dismissAllowingStateLoss lets it close even after the host saved its state.
     */
    public final void clearAndDismiss() {
        this.closeAction = null;
        this.continueAction = null;
        this.descriptionCallback = null;
        dismissAllowingStateLoss();
    }

}
