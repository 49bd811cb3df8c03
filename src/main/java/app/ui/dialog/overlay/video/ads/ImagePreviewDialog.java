/*
 * Shows a full-screen preview of one image whose path arrives in the fragment arguments under
 * "image_path". Both the close view and the Back key end in dismissAllowingStateLoss. onCreateView
 * prepares the dialog window before the layout is inflated, then onViewCreated wires the close
 * view and hands the path to Glide. show wraps the base call so that any exception it throws is
 * dropped.
 */
package app.ui.dialog.overlay.video.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.filter.camera.lite.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewDialog extends DialogFragment {
    /**
     * Static click handler that the close view's listener forwards to; the instance is passed in
     * explicitly rather than used as this.
     */
    public static final void onCloseClick(ImagePreviewDialog imagePreviewDialog, View view) {
        Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
        imagePreviewDialog.dismissSelf();
    }

    /**
     * Handles every key event that reaches the dialog. Key code 4 (KeyEvent.KEYCODE_BACK)
     * dismisses, and true is returned for every code, so all key events, Back or not, are marked
     * consumed.
     */
    public static final boolean onKey(ImagePreviewDialog imagePreviewDialog, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
        if (i == 4) {
            imagePreviewDialog.dismissSelf();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be requested before the dialog's content is set, which is
            // why it is done here before inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Zero decor padding and MATCH_PARENT on both axes let the preview span the
                // window, and a ColorDrawable of -1 is opaque white (0xFFFFFFFF).
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
                window.setBackgroundDrawable(new ColorDrawable(-1));
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setOnKeyListener((dialog4, i, keyEvent) -> {
                return onKey(
                        this,
                        dialog4,
                        i,
                        keyEvent);
            });
        }
        return layoutInflater.inflate(com.normetra.cameraorpcts.R.layout.m2, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View view2 = getView();
        // Each lookup is null-checked, so a missing close view only skips its listener, leaving
        // Back as the way out.
        ImageView imageView = view2 == null ? null : (ImageView) view2.findViewById(R.id.iv_complete_preview_close);
        if (imageView != null) {
            imageView.setOnClickListener(view3 -> {
                onCloseClick(this, view3);
            });
        }
        View view3 = getView();
        ImageView imageView2 = view3 == null ? null : (ImageView) view3.findViewById(R.id.iv_complete_preview);
        if (imageView2 != null) {
            // Missing arguments give Glide a null path. DiskCacheStrategy.NONE keeps the load out
            // of Glide's disk cache, so only the memory cache can serve a repeat of the same path.
            Bundle arguments = getArguments();
            Glide
                    .with(view.getContext())
                    .load(arguments == null ? null : arguments.getString("image_path"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView2);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // Any exception from the base show is caught and ignored, so a failed show leaves the
        // dialog unshown with no signal to the caller.
        try {
            super.show(fragmentManager, str);
        } catch (Exception e) {
        }
    }

    /**
     * dismissAllowingStateLoss lets dismissal go through even after the host has saved its state,
     * at the cost of not recording it in that saved state.
     */
    public final void dismissSelf() {
        dismissAllowingStateLoss();
    }
}
