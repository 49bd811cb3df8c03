/*
 * Wraps a PermissionDialog in a DialogFragment and keeps its title, texts, type and button
 * visibility in the arguments Bundle. newInstance stores these values, and onCreateDialog reads
 * them back and builds the PermissionDialog with this fragment as its Callback2. Button presses
 * come back through onCancel and onEnable. Each forwards the type to a PageResult, removes the
 * fragment and notifies a NotchAwareActivity host. The PageResult is either set with setCallback
 * or, if none is set, taken from the hosting Activity in onAttach.
 */
package app.ui.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.ui.dialog.PermissionDialog;
import app.ui.notch.NotchAwareActivity;

public class ChoiceDialog extends DialogFragment implements PermissionDialog.Callback2 {

    /**
     * The callback is not stored in the arguments, so after the fragment is recreated it is null
     * unless onAttach can take it from the Activity.
     */
    public PageResult callback = null;

    public interface PageResult {
        void onCancel(int type);

        void onEnable(int type);
    }

    public static ChoiceDialog newInstance(Context context, String title,
                                           String description, int type,
                                           String cancel, String enable,
                                           boolean isCancelButtonVisible,
                                           boolean isEnableButtonVisible) {
        ChoiceDialog dialog = new ChoiceDialog();
        dialog.setCancelable(true);

        // The keys written here must match the keys read in onCreateDialog.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putInt("type", type);
        bundle.putString("cancelButtonText", cancel);
        bundle.putString("enableButtonText", enable);
        bundle.putBoolean("isCancelButtonVisible", isCancelButtonVisible);
        bundle.putBoolean("isEnableButtonVisible", isEnableButtonVisible);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // If the host does not implement PageResult, the cast throws and the exception is
        // swallowed. callback then stays null, and button presses only dismiss. The null check
        // keeps a callback set through setCallback from being replaced.
        try {
            if (callback == null) {
                callback = (PageResult) context;
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes the fragment was built by newInstance; with no arguments, this throws
        // NullPointerException.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String description = bundle.getString("description");
        int type = bundle.getInt("type");

        String cancelButtonText = bundle.getString("cancelButtonText");
        String enableButtonText = bundle.getString("enableButtonText");

        Boolean isCancelButtonVisible = bundle.getBoolean("isCancelButtonVisible");
        Boolean isEnableButtonVisible = bundle.getBoolean("isEnableButtonVisible");

        return new PermissionDialog(getContext(), this, title, description, type, cancelButtonText,
                enableButtonText, isCancelButtonVisible, isEnableButtonVisible);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds the fragment with a commit that tolerates state loss, so showing after the state is
        // saved does not throw. Any IllegalStateException is ignored, and the dialog is then
        // simply not shown.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // no-op
        }
    }

    @Override
    public void onCancel(int type) {
        if (callback != null) {
            callback.onCancel(type);
        }
        // The removal commit runs asynchronously, so getActivity() below still returns the host.
        dismissDialog();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NotchAwareActivity) {
            ((NotchAwareActivity) activity).onDialogDismissed();
        }
    }

    @Override
    public void onEnable(int type) {
        if (callback != null) {
            callback.onEnable(type);
        }
        dismissDialog();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NotchAwareActivity) {
            ((NotchAwareActivity) activity).onDialogDismissed();
        }
    }

    public final void dismissDialog() {
        // Removes the fragment through the activity's fragment manager; once the fragment is
        // detached there is no activity and nothing is done.
        if (getActivity() == null) {
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
    }

    public void setCallback(PageResult callback){
        this.callback = callback;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // If add() throws, the transaction is still committed. -1 is returned only when that
        // second commit also fails; otherwise the value from commit is returned.
        try {
            transaction.add(this, tag);
            return transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            try {
                return transaction.commitAllowingStateLoss();
            } catch (IllegalStateException nested) {
                return -1;
            }
        }
    }
}
