/*
 * Shows a full-width sheet at the bottom of the screen with two text buttons, and only those
 * buttons can close it. Each button dismisses the sheet and then calls its click listener, if one
 * is set. onCreateView styles the dialog window before it inflates the layout, and onViewCreated
 * wires the buttons on the inflated view. The listeners are plain fields that callers set after
 * newInstance, so an instance the framework recreates starts with both of them null.
 */
package app.res.drawables;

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
import com.normetra.cameraorpcts.R;

public final class AccountCancellationDialog extends DialogFragment {

    public View.OnClickListener logoutListener;
    public View.OnClickListener thinkAgainListener;

    public static final Companion COMPANION = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The title must be removed before the dialog's content is set, so this runs before
            // any inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Dialog windowDialog = getDialog();
        Window window = windowDialog == null ? null : windowDialog.getWindow();
        if (window == null) {
            // Without a window nothing is inflated, and with a null view the fragment never calls
            // onViewCreated, so the buttons stay unwired.
            return null;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        // The sheet spans the full width at the
        // bottom, at its content's height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);

        Dialog cancelableDialog = getDialog();
        if (cancelableDialog != null) {
            // With the next step, this blocks Back and outside taps, so the two buttons are the
            // only way to close the sheet.
            cancelableDialog.setCancelable(false);
        }
        Dialog touchDialog = getDialog();
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(false);
        }

        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View tvThinkAgain = getView();
        TextView thinkAgain = tvThinkAgain == null ? null : (TextView) tvThinkAgain.findViewById(ResourceIds.tvThinkAgain);
        if (thinkAgain != null) {
            thinkAgain.setOnClickListener(v -> {
                // Allowing state loss avoids an exception when the click lands after the host has
                // saved its state; the listener runs only after the dismiss is requested.
                dismissAllowingStateLoss();
                if (thinkAgainListener != null) {
                    thinkAgainListener.onClick(v);
                }
            });
        }

        View tvLogout = getView();
        TextView logout = tvLogout != null ? (TextView) tvLogout.findViewById(ResourceIds.tvLogout) : null;
        if (logout != null) {
            logout.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (logoutListener != null) {
                    logoutListener.onClick(v);
                }
            });
        }
    }

    public final int getLayoutId() {
        return R.layout.dialog_cancelation_account;
    }

    public static final class Companion {
        public final AccountCancellationDialog newInstance() {
            return new AccountCancellationDialog();
        }
    }


    public final void setLogoutListener(View.OnClickListener listener) {
        this.logoutListener = listener;
    }

}
