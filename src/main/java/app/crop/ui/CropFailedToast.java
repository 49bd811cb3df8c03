/*
 * Shows a borderless popup with no dim and no title, then closes it by itself three seconds after
 * its view is created. Callers build an instance and call showIn, which shows it through the
 * activity's support fragment manager under a fixed tag. Any exception thrown while showing is
 * dropped, so a failed show just leaves the popup unshown.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.normetra.cameraorpcts.R;

/**
 * 人像分割失败弹窗提示
 */
public final class CropFailedToast extends DialogFragment {
    public final void dismissToast() {
        // dismissAllowingStateLoss lets the timed close run even if the host has already saved its
        // state, where a plain dismiss would throw.
        this.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
             ViewGroup container,
             Bundle savedInstanceState) {
        // getDialog is null when the fragment is not hosted as a dialog, so the window setup below
        // only runs in dialog mode.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attrs.gravity = Gravity.CENTER;
                // A dim amount of 0 and a transparent background leave the screen behind
                // untouched, so only the inflated layout is seen.
                window.setDimAmount((float)0);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Back presses and outside touches do nothing, so only the delayed runnable or a
            // direct dismissToast call closes the popup.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.a16, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The runnable is posted on the popup's own view; 3 * 1000 gives a 3000 ms delay before
        // dismissToast runs.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                CropFailedToast.this.dismissToast();
            }
        }, 3 * 1000);
    }
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Showing after the host has saved state throws IllegalStateException; catching it
            // here means the popup is skipped instead of crashing the caller.
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }

    public final void showIn(@NonNull FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        this.show(fm, "CropFailedToast");
    }

}
