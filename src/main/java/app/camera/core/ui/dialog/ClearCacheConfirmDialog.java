/*
 * Shows a centred, non-cancelable dialog that asks whether to clear the cache, with a tick box
 * made from the ivCheck image's selected state. Tapping the row around it flips that state.
 * Confirm logs the state as "1" or "0", passes the same boolean to the listener as clearCloudRes,
 * then dismisses. Cancel logs and dismisses without calling the listener. onCreateView sets up the
 * dialog window before the layout is inflated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bramerel.edit.free.CameraApp;

import org.lorvaria.mediation.ssp.R;

import app.imaging.bitmap.DensityUtils;
import app.analytics.event.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheConfirmDialog  extends DialogFragment {

    /**
     * May stay null; confirm then only logs and dismisses.
     */
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(boolean clearCloudRes);
    }

    public final void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
        listener = onConfirmListener;
    }

        /**
         * When there is no dialog or window, this returns null and the layout is never inflated.
         */
        @Override public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    Dialog dialog = getDialog();
    if (dialog != null) {
        // Requesting the no-title feature here comes before the dialog's content is set, which the
        // window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    Dialog dialog2 = getDialog();
    Window window = dialog2 == null ? null : dialog2.getWindow();
    if (window == null) {
        return null;
    }
    // With MATCH_PARENT width, the 30dp side padding keeps the card off the screen edges; at
    // density 2 that is 60px on each side.
    window.getDecorView()
            .setPadding(DensityUtils.dpToPx(CameraApp.Companion.getAppContext(), 30.0f),
                    0,
                    DensityUtils.dpToPx(CameraApp.Companion.getAppContext(), 30.0f),
                    0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // This dialog sits mid-screen instead of at the bottom.
    lp.gravity = Gravity.CENTER;
    // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setAttributes(lp);

    Dialog dialog3 = getDialog();
    if (dialog3 != null) {
        // With both flags off, back presses and outside taps do nothing, so only the two buttons
        // close the dialog.
        dialog3.setCancelable(false);
    }

    Dialog dialog4 = getDialog();
    if (dialog4 != null) {
        dialog4.setCanceledOnTouchOutside(false);
    }

    return inflater.inflate(com.normetra.cameraorpcts.R.layout.m0, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The "?" fallback applies only if getString yields null.
        String title = java.util.Objects.toString(getString(com.normetra.cameraorpcts.R.string.ek), "?");
        ((TextView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvTitle))).setText(title);

        LinearLayout llContainer = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.llContainsDownload);
        // The whole row is the tap target, not just the tick icon.
        llContainer.setOnClickListener(given0 -> onCheckClick(this, given0));

        TextView tvConfirm = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvConfirm);
        tvConfirm.setOnClickListener(given0 -> onConfirmClick(this, given0));

        TextView tvCancel = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvCancel);
        tvCancel.setOnClickListener(given0 -> onCancelClick(this, given0));
    }

    /**
     * Flips the tick's selected state; confirm later reads that state as the answer.
     */
    public static final void onCheckClick(ClearCacheConfirmDialog this$0, View view) {
        ImageView ivCheck = this$0.getView() == null ? null : this$0.getView().findViewById(com.filter.camera.lite.R.id.ivCheck);
        ImageView ivCheck2 = this$0.getView() == null ? null : this$0.getView().findViewById(com.filter.camera.lite.R.id.ivCheck);
        ivCheck.setSelected(!ivCheck2.isSelected());
    }

    public static final void onConfirmClick(ClearCacheConfirmDialog this$0, View view) {
        // The tick state is logged as "1" or "0" in the fourth argument.
        AnalyticsEvents.logEvent("clear_cache_dialog", "",
                    "ok_btn",
                    ((ImageView) (this$0.getView() == null ? null : this$0.getView().findViewById(com.filter.camera.lite.R.id.ivCheck))).isSelected() ? "1" : "0",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131056,
                    null);
        // The listener is called with the same state that was logged, and it runs before the
        // dialog is dismissed.
        if (this$0.listener != null) {
            this$0.listener.onConfirm(((ImageView) (this$0.getView() == null ? null : this$0.getView().findViewById(com.filter.camera.lite.R.id.ivCheck))).isSelected());
        }

        this$0.dismiss();
    }

    /**
     * Cancel records its own event and never calls the listener.
     */
    public static final void onCancelClick(ClearCacheConfirmDialog this$0, View view) {
        AnalyticsEvents.logEvent("clear_cache_dialog", "",
                    "cancel",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131064,
                    null);
        this$0.dismiss();
    }
}
