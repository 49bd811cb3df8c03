/*
 * Hosts a SuccessDialog in a DialogFragment built from "title" and "cancelable" arguments set by
 * newInstance. The title is saved in instance state and applied again when the activity is
 * recreated. Dismissal and cancel both go through dismissSafely, which removes the fragment with a
 * state-loss-tolerant transaction and then calls the DismissListener. If no listener was set,
 * onAttach takes the host activity as the listener.
 */
package app.ad.card;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Wraps a SuccessDialog dialog and dismisses itself when a capture is cancelled.
 */
public class CommonDialogFragment extends DialogFragment implements SuccessDialog.Callback2 {

    public interface DismissListener {
        void onDismiss();
    }

    public SuccessDialog mDialog;
    public String mTitle;
    public DismissListener mDismissListener;

    public static CommonDialogFragment newInstance(String title, boolean cancelable) {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        // The fragment itself is always made cancelable, and the cancelable argument only reaches
        // the SuccessDialog.
        commonDialogFragment.setCancelable(true);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("cancelable", cancelable);
        commonDialogFragment.setArguments(args);
        return commonDialogFragment;
    }

    @Override
    public void dismiss() {
        // Exceptions are swallowed so closing after state is saved, or when not shown, does not
        // crash.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
        // The removal transaction and listener call also run here, so a listener sees a dismiss
        // even when the line above failed.
        dismissSafely();
    }

    public final void dismissSafely() {
        try {
            // If getActivity returns null the exception is caught and the listener is not called.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(CommonDialogFragment.this)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .commitAllowingStateLoss();
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        } catch (Exception ignoredAgain) {
        }
    }

    @Override
    public void onCancel() {
        // A cancel reported by the dialog through Callback2 takes the same removal path as
        // dismiss.
        dismissSafely();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is restored only on recreation, and applyTitle does nothing if the dialog has
        // not been built yet.
        if (null != savedInstanceState) {
            mTitle = savedInstanceState.getString("title");
            applyTitle();
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // A host that does not implement DismissListener throws a ClassCastException that is
            // swallowed, leaving the listener null.
            if (mDismissListener == null)
                mDismissListener = (DismissListener) context;
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments are expected to come from newInstance; without them this line throws.
        mTitle = arguments.getString("title");
        boolean cancelable = arguments.getBoolean("cancelable");
        // An existing dialog is returned again instead of building a new one.
        if (mDialog == null)
            mDialog = new SuccessDialog(getContext(), this, mTitle, cancelable);
        return mDialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("title", mTitle);
        super.onSaveInstanceState(outState);
    }

    public void releaseDialog() {
        if (mDialog != null)
            mDialog.release();
    }

    public void updateTitle(String title) {
        this.mTitle = title;
        if (mDialog != null) {
            mDialog.setTitle(title);
            // Changing the title also clears the dialog's listener.
            mDialog.setListener(null);
        }
    }

    /**
     * Keeps the dialog up until the code that showed it closes it: back and outside taps no
     * longer cancel it.
     */
    public void keepShowing() {
        setCancelable(false);
    }

    public final void applyTitle() {
        if (mDialog == null) return;
        if (this.mTitle != null)
            mDialog.setTitle(mTitle);
    }

}
