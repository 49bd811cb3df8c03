package app.feed.core.mine.feed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normetra.cameraorpcts.R;

/**
 * The mine page's sign-in prompt, opened from the guest user row. Sign-in stays guest in this
 * build, so it only tells the guest state and closes.
 */
public final class MineDialogFragment extends DialogFragment {

    public static MineDialogFragment newInstance() {
        return new MineDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.a33)
                .setMessage(R.string.a1j)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
