/*
 * Base DialogFragment for bottom sheets, configured through chained with* methods that each return
 * this. Configure the dialog before showing it. Subclasses read the stored listeners and flags
 * when they dispatch clicks. show skips the add when the fragment is already added or the manager
 * is destroyed, and otherwise adds the dialog in a transaction committed with state loss allowed.
 * handleBackKey runs the dismiss callback and then dismisses once the subclass installs it through
 * attachKeyListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Stays 0 unless a subclass sets it. BottomUnlockDialog treats 0 as unset and leaves the
     * layout text alone.
     */
    public int titleResId;
    public int videoDescResId;
    /**
     * When non-null, BottomUnlockDialog shows this text in place of videoDescResId.
     */
    public String videoDesc;

    public View.OnClickListener watchVideoListener;
    public View.OnClickListener vipUnlockListener;
    public View.OnClickListener closeListener;

    /**
     * Invoked only from the back-key path, not by close clicks or other dismissals.
     */
    public DismissCallback dismissCallback;
    /**
     * When true, BottomUnlockDialog dismisses after handling any click.
     */
    public boolean dismissAfterClick;

    public static final boolean handleBackKey(BaseBottomDialog this$0, DialogInterface dialog, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes the key, while other keys return
        // false so the dialog's default handling still applies.
        if (keyCode == 4) {
            DismissCallback callback = this$0.getDismissCallback();
            if (callback != null) {
                callback.onDismiss();
            }

            this$0.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Adding a fragment that is already added throws, so a second show call while the dialog
        // is up is ignored.
        if (this.isAdded()) {
            return;
        }

        // A transaction on a destroyed manager would throw, so the call is dropped instead.
        if (manager.isDestroyed()) {
            return;
        }

        // Null becomes "" because showFragment rejects a null tag.
        showFragment(manager, tag == null ? "" : tag);
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final int getVideoDescResId() {
        return this.videoDescResId;
    }

    public final String getVideoDesc() {
        return this.videoDesc;
    }

    // The title resource id is not stored
    public BaseBottomDialog withTitleResId(int reward_title) {
        return this;
    }

    public final View.OnClickListener getWatchVideoListener() {
        return this.watchVideoListener;
    }

    public BaseBottomDialog withWatchVideoListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.watchVideoListener = onClickListener;
        return this;
    }

    public final View.OnClickListener getVipUnlockListener() {
        return this.vipUnlockListener;
    }

    public BaseBottomDialog withVipUnlockListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.vipUnlockListener = onClickListener;
        return this;
    }

    public final View.OnClickListener getCloseListener() {
        return this.closeListener;
    }

    public BaseBottomDialog withCloseListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.closeListener = onClickListener;
        return this;
    }

    public final DismissCallback getDismissCallback() {
        return this.dismissCallback;
    }

    public BaseBottomDialog withDismissCallback(DismissCallback onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.dismissCallback = onClickListener;
        return this;
    }

    public final boolean shouldDismiss() {
        return this.dismissAfterClick;
    }

    public BaseBottomDialog withDismissAfterClick() {
        this.dismissAfterClick = true;
        return this;
    }

    /**
     * Passing false stops back presses and outside touches from cancelling the dialog through the
     * default handling.
     */
    public BaseBottomDialog withCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    /**
     * Does nothing when getDialog is null, so it only takes effect once the dialog exists, as when
     * the subclass calls it from onCreateView. The context is only null-checked.
     */
    public void attachKeyListener(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleBackKey(this, dialogInterface, keyCode, event));
        }

    }

    /**
     * The base ignores clicks after the null check. Subclasses dispatch by view id.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    public void showFragment(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentTransaction beginTransaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "manager.beginTransaction()");
        beginTransaction.add(this, tag);
        // Committing with state loss allowed avoids the exception that a commit after state saving
        // would raise. The cost is that the add can be lost if the state is later restored.
        beginTransaction.commitAllowingStateLoss();
    }

    public interface DismissCallback {
        void onDismiss();
    }


}
