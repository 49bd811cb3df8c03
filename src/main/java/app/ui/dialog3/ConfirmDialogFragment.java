/*
 * Shows a two-button confirmation dialog at full width along the bottom of the screen, which
 * neither a back press nor an outside touch can close. onCreateView styles the dialog window and
 * inflates the layout, and onViewCreated then attaches click handlers to the think-again and
 * logout text views. Each handler dismisses the dialog first and then forwards the click to
 * whichever listener the caller set through the setters. Because the listener is read at click
 * time, one set at any point before the click is used.
 */
package app.ui.dialog3;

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

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Both stay null until set; a click then only dismisses the dialog.
     */
    public View.OnClickListener logoutListener;
    public View.OnClickListener thinkAgainListener;

    public final int getLayoutId() {
        int layoutId = com.normetra.cameraorpcts.R.layout.m8;
        return layoutId;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Title removal must come before the dialog's content is set, which DialogFragment
            // does only after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Dialog currentDialog = this.getDialog();
        Window window;
        if (currentDialog == null) {
            window = null;
        } else {
            window = currentDialog.getWindow();
        }

        if (window == null) {
            // Without a window, for example when the fragment is not shown as a dialog, no view is
            // created and onViewCreated does not run, so no click handlers are attached.
            return null;
        } else {
            View decorView = window.getDecorView();
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            // Full width, height fitting the content.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Pairs with the bottom-sheet animation.
            attributes.gravity = Gravity.BOTTOM;
            // A transparent background hides the default dialog frame, so only the inflated layout
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Changes to the attributes object take effect only once passed back through
            // setAttributes.
            window.setAttributes(attributes);
            Dialog shownDialog = this.getDialog();
            if (shownDialog != null) {
                // Together with the next block, this leaves the two buttons as the only way to
                // close the dialog.
                shownDialog.setCancelable(false);
            }

            shownDialog = this.getDialog();
            if (shownDialog != null) {
                shownDialog.setCanceledOnTouchOutside(false);
            }

            // attachToRoot is false because the fragment machinery adds the returned view itself.
            return inflater.inflate(this.getLayoutId(), parent, false);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = this.getView();
        View thinkAgainView;
        if (root == null) {
            thinkAgainView = null;
        } else {
            thinkAgainView = root.findViewById(com.filter.camera.lite.R.id.tvThinkAgain);
        }

        // A view with this id that is not a TextView makes this cast throw ClassCastException. A
        // missing view leaves null, and the button then gets no handler.
        TextView textView = (TextView) thinkAgainView;

          if (textView != null) {
             textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                 @Override
                 public final void onClick(View it) {
                     ConfirmDialogFragment.onThinkAgainClick(ConfirmDialogFragment.this, it);
                 }
             }));
        }

        root = this.getView();
        View logoutView;
        if (root == null) {
            logoutView = null;
        } else {
            logoutView = root.findViewById(com.filter.camera.lite.R.id.tvLogout);
        }

        TextView textView2 = (TextView) logoutView;

             if (textView2 != null) {
           textView2.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
              @Override

                 public final void onClick(View it) {
                     ConfirmDialogFragment.onLogoutClick(ConfirmDialogFragment.this, it);
                 }
             }));
        }
    }

    public final void setThinkAgainListener(View.OnClickListener listener) {
        this.thinkAgainListener = listener;
    }

    public final void setLogoutListener(View.OnClickListener listener) {
        this.logoutListener = listener;
    }

    public static final void onThinkAgainClick(ConfirmDialogFragment this$0, View it) {
        // Dismissing with state loss allowed avoids an exception when the click lands after the
        // host has saved its state.
        this$0.dismissAllowingStateLoss();
        if (this$0.thinkAgainListener != null) {
            View.OnClickListener listener = this$0.thinkAgainListener;
            listener.onClick(it);
        }
    }

    public static final void onLogoutClick(ConfirmDialogFragment this$0, View it) {
        this$0.dismissAllowingStateLoss();
        if (this$0.logoutListener != null) {
            View.OnClickListener listener = this$0.logoutListener;
            listener.onClick(it);
        }
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        public final ConfirmDialogFragment newInstance() {
            return new ConfirmDialogFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
