package app.ads.recycler;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;
import app.ui.dialog3.ChoiceDialog;
import app.ad.card.CommonDialogFragment;
import app.core.util.Preconditions2;

public final class DeleteConfirmCallback implements ChoiceDialog.PageResult {
    public final FragmentActivity activity;
    public final Handler handler;

    public DeleteConfirmCallback(FragmentActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onCancel(int id) {
    }

    @Override
    public void onEnable(int resultCode) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Preconditions2.checkState(transaction, StringDecoder.decode(""));
        CommonDialogFragment dialog = CommonDialogFragment.newInstance(activity.getResources().getString(R.string.r0), false);
        dialog.show(transaction, StringDecoder.decode(""));
        dialog.keepShowing();
        // The handler takes care of the dialog after the delay.
        handler.sendEmptyMessageDelayed(0, 1500);
    }
}
