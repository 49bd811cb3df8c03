/*
 * Offers three choices: a guide, manual work, or closing, plus a remember-my-choice toggle. Each
 * choice logs an analytics event with its label and the toggle state, then saveNeverShowAndDismiss
 * stores the toggle under "never_show" in "crop_failed_sp" and closes. Only the guide choice first
 * invokes cutoutCallback. onViewCreated loads the stored flag, wires the four click handlers and
 * logs a show event. It is shown through showIn, which drops any exception thrown while showing.
 */
package app.crop.ui;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.analytics.event.AnalyticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 人像分割失败 引导弹窗
 */
public final class CutoutFailedDialog extends DialogFragment {
    /**
     * Runs only from onGuideClick. When it is null, the guide button still logs and dismisses. Set
     * it through setCutoutCallback before showing.
     */
    public Function0<Unit> cutoutCallback;
    /**
     * onViewCreated overwrites this with the stored preference, so a value set before showing is
     * lost. Toggle clicks then flip it, and saveNeverShowAndDismiss writes it back.
     */
    public boolean neverShow = false;
    /** 看图标教程 **/
    private final void onGuideClick(View view) {
        Function0<Unit> callback = this.getCutoutCallback();
        if (callback != null)
            callback.invoke();
        String label = "guide_video";
        // The flag argument is inverted: "0" is sent when never-show is on and "1" when it is off.
        // The manual and close handlers send the same event with their own label.
        AnalyticsEvents.logEvent("cutout_failed_dialog", null, label, null, null, null, this.neverShow ? "0" : "1", null, null, null, null, null, null, null, null, null, null, 131002, null);
        this.saveNeverShowAndDismiss();
    }
    /** 涂抹主体 **/
    private final void onManualClick(View view) {
        String label = "manual";
        AnalyticsEvents.logEvent("cutout_failed_dialog", null, label, null, null, null, this.neverShow ? "0" : "1", null, null, null, null, null, null, null, null, null, null, 131002, null);
        this.saveNeverShowAndDismiss();
    }
    /** 关闭按钮 **/
    private final void onCloseClick(View view) {
        String label = "close";
        AnalyticsEvents.logEvent("cutout_failed_dialog", null, label, null, null, null, this.neverShow ? "0" : "1", null, null, null, null, null, null, null, null, null, null, 131002, null);
        this.saveNeverShowAndDismiss();
    }
    /** 记住选择，下次不再展示 **/
    private final void onNeverShowClick(View view) {
        // The flag is flipped first, then copied to both the icon's and the text's selected state
        // so their selectors match it. Each view is looked up again through getView, and a null
        // root or view is skipped.
        this.neverShow = !this.neverShow;
        View root = this.getView();
        ImageView ivNeverShow = root == null ? null : root.findViewById(com.filter.camera.lite.R.id.iv_select_never_show);
        ImageView imageView = ivNeverShow;
        if (imageView != null) {
            imageView.setSelected(this.neverShow);
        }
        View contentView = this.getView();
        TextView tvNeverShow = contentView == null ? null : contentView.findViewById(com.filter.camera.lite.R.id.iv_select_never_show_indicate);
        TextView textView = tvNeverShow;
        if (textView != null) {
            textView.setSelected(this.neverShow);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
             ViewGroup container,
             Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog window hides the status bar.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Full width, height of the content, centred.
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attrs.gravity = Gravity.CENTER;
                // Unlike the auto-closing toast, this dims the screen behind it by half to mark it
                // as a choice the user must make.
                window.setDimAmount((float)0.5);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Back and outside touches do not close it. Every in-dialog way out goes through
            // saveNeverShowAndDismiss, so the toggle is always saved when the user leaves.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.m3, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the stored flag, or false if it was never saved. Later toggles start from this
        // value.
        this.neverShow = CommonSharedPrefs.getBoolean("crop_failed_sp", view.getContext(), "never_show", false);
        View root = this.getView();
        ImageView ivNeverShow = root == null ? null : (ImageView)root.findViewById(com.filter.camera.lite.R.id.iv_select_never_show);
        if (ivNeverShow != null) {
            ivNeverShow.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    CutoutFailedDialog.this.onNeverShowClick(it);
                }
            }));
        }
        root = this.getView();
        ImageView ivClose = root == null ? null : (ImageView)root.findViewById(com.filter.camera.lite.R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    CutoutFailedDialog.this.onCloseClick(it);
                }
            }));
        }
        root = this.getView();
        TextView tvGuide = root == null ? null : (TextView)root.findViewById(com.filter.camera.lite.R.id.tv_to_indicate);
        if (tvGuide != null) {
            tvGuide.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    CutoutFailedDialog.this.onGuideClick(it);
                }
            }));
        }
        root = this.getView();
        TextView tvByHand = root == null ? null : (TextView)root.findViewById(com.filter.camera.lite.R.id.tv_by_hand);
        if (tvByHand != null) {
            tvByHand.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    CutoutFailedDialog.this.onManualClick(it);
                }
            }));
        }
        // Logged on every view creation, so recreating the fragment logs the show again.
        AnalyticsEvents.logShow("cutout_failed_dialog", null, null, null, null, null, null, null, null, null, null, 2046, null);
    }
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Exceptions from the fragment manager, such as showing after state is saved, are
            // dropped and the dialog simply does not appear.
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }
    @Nullable
    public final Function0<Unit> getCutoutCallback() {
        return this.cutoutCallback;
    }

    public final void setCutoutCallback(@Nullable Function0<Unit> callBack) {
        this.cutoutCallback = callBack;
    }

    public final void showIn(@NonNull FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        this.show(fm, "CropFailedDialog");
    }

    public final void saveNeverShowAndDismiss() {
        // Saves whatever toggle state is current at the moment any of the three buttons is
        // pressed, then dismisses without failing if state was already saved.
        CommonSharedPrefs.putBoolean("crop_failed_sp", this.getContext(), "never_show", this.neverShow);
        this.dismissAllowingStateLoss();
    }
}
