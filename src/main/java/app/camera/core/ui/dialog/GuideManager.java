/*
 * Shows a full-width dialog pinned to the bottom of the screen with confirm and cancel buttons,
 * and requests an interstitial when the global ad switch is on. Back presses and outside taps are
 * disabled, so only the buttons close it. Confirm sets GuideDismissState to dismissed, closes the
 * dialog, and then calls confirmListener. Cancel only closes it and calls cancelListener. Both
 * listeners are cleared when the view is destroyed, so a recreated view has none until they are
 * set again.
 */
package app.camera.core.ui.dialog;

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


import org.lorvaria.mediation.ssp.R;

import app.camera.core.settings.AdSwitch;
import app.camera.core.ui.GuideDismissState;
import ad.flow.app.nativead.interstitial.InterstitialAdManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideManager extends DialogFragment {
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Dialog dialog = getDialog();
        if (dialog != null) {
            // This must happen before the dialog's content is set, which the framework does after
            // onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Dialog dialog1 = getDialog();
        Window window = dialog1 == null ? null : dialog1.getWindow();
        if (window == null) {
            // Without a window, no layout is inflated and no buttons are wired.
            return null;
        }
        // Zero decor padding lets the sheet reach both side edges and the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        // The sheet spans the width and is pinned to the screen's bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Colour 0 is fully transparent, leaving only the layout's own background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Back presses are ignored and outside taps do not close the sheet, so only the two
            // buttons dismiss it.
            dialog2.setCancelable(false);
        }

        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }

        return inflater.inflate(getLayoutId(), container, false);
    }

    public final int getLayoutId() {

        return com.normetra.cameraorpcts.R.layout.m7;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        TextView tvCancel = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(given0 -> onCancelClick(this, given0));
        }

        TextView tvConfirm = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvConfirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(given0 -> onConfirmClick(this, given0));
        }

        if (AdSwitch.isAdSwitchOn()) {
            // The request uses the host activity and is made each time a view is created while the
            // switch is on.
            new InterstitialAdManager().showAd(getActivity(), 110, false);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references releases whatever they capture. A listener set before a view is
        // recreated is lost and must be set again.
        cancelListener = null;
        confirmListener = null;
    }

    /**
     * Unlike the other dialogs' handlers, these taps are not throttled.
     */
    public static final void onConfirmClick(GuideManager this$0, View view) {
        // Marks GuideDismissState as dismissed first, then closes the dialog, then notifies the
        // listener.
        GuideDismissState.INSTANCE.setDismissed(true);
        this$0.dismissAllowingStateLoss();
        if (this$0.confirmListener != null) {
            this$0.confirmListener.onClick(view);
        }
    }

    /**
     * Cancel leaves GuideDismissState unchanged.
     */
    public static final void onCancelClick(GuideManager this$0, View view) {
        this$0.dismissAllowingStateLoss();
        if (this$0.cancelListener != null) {
            this$0.cancelListener.onClick(view);
        }
    }

    /**
     * Only confirm has a setter; cancelListener can be set only through its public field.
     */
    public final void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static final class Companion {
        /**
         * Takes no arguments and passes none, so the layout has no per-instance text.
         */
        public final GuideManager newInstance() {

            return new GuideManager();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Callers reach the factory as GuideManager.INSTANCE.newInstance().
     */
    public static final Companion INSTANCE = new Companion(null);
}
