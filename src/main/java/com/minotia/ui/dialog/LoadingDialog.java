/*
 * Shows a full-screen, transparent loading overlay that the user cannot cancel. It wraps an
 * AdLoadingView whose progress and text are pushed in from outside. onCreateView strips the
 * window's title and padding and locks cancelling. onViewCreated looks up the AdLoadingView and
 * applies any text stored earlier. updateProgress and updateText forward to that view once it
 * exists. The loadingText field is shared between updateText and onViewCreated, so text set before
 * the view is built still appears.
 */
package com.minotia.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import norvenix.AdLoadingView;

import com.normetra.cameraorpcts.R;
import ad.flow.nativead.ResourceIds;

import kotlin.jvm.functions.Function0;
import app.core.util.Preconditions2;
import kotlin.Unit;
public final class LoadingDialog extends DialogFragment {

    /**
     * Stays null until onViewCreated finds it, and stays null if the layout lacks that id, so
     * every use checks for null first.
     */
    public AdLoadingView adLoadingView;

    /**
     * Empty means no caller text, and then the layout's own text is left in place.
     */
    public String loadingText = "";

    @Override
    public void dismiss() {
        // Routing through dismissAllowingStateLoss avoids the IllegalStateException a plain
        // dismiss throws after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNull(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A window feature has to be requested before content is added to the dialog, which is
            // why this runs before the layout is inflated.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog2 = getDialog();
        Window window = dialog2 == null ? null : dialog2.getWindow();
        // With no dialog window nothing is inflated, and a null view means onViewCreated is not
        // called, so adLoadingView stays null.
        if (window == null) {
            return null;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With zero decor padding and the transparent background (colour 0),
        // the dialog covers the whole screen.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The edited attributes only take effect on the window once they are set back.
        window.setAttributes(attributes);
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // Together with the next call, neither the back button nor a touch outside closes the
            // overlay, so it ends only through dismiss.
            dialog3.setCancelable(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.ad_loading_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions2.checkNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        adLoadingView = (AdLoadingView) view.findViewById(ResourceIds.ad_loading_view);
        AdLoadingView adLoadingView2 = adLoadingView;
        if (adLoadingView2 != null) {
            adLoadingView2.showLoading(true);
        }
        // Text given through updateText before the view existed is applied here.
        if (loadingText.length() > 0) {
            AdLoadingView adLoadingView3 = adLoadingView;
            if (adLoadingView3 != null) {
                adLoadingView3.setLoadingText(loadingText);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Preconditions2.checkNotNull(manager, "manager");
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    public final void addDismissListener(Function0<Unit> dismissListener) {
    }

    /**
     * Unlike text, progress is not stored, so a value sent before onViewCreated is lost.
     */
    public final void updateProgress(int progress) {
        AdLoadingView adLoadingView2 = adLoadingView;
        if (adLoadingView2 != null) {
            adLoadingView2.setLoadingProgress(progress);
        }
    }

    public final void updateText(String text) {
        // Null is kept as "" so the length check in onViewCreated cannot throw, while the view
        // itself receives the raw value, null included.
        loadingText = text == null ? "" : text;
        AdLoadingView adLoadingView2 = adLoadingView;
        if (adLoadingView2 != null) {
            adLoadingView2.setLoadingText(text);
        }
    }
}
