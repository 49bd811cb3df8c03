package app.ui.dialog3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normetra.cameraorpcts.R;

/**
 * Asks before the cache is cleared; the box chooses whether downloaded materials go too. Confirm
 * closes the dialog and hands the choice on, cancel only closes it.
 */
public final class ClearCacheDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm(boolean clearAll);
    }

    public ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.clear_cache_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckBox clearAll = view.findViewById(R.id.cbClearAll);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (confirmListener != null) {
                confirmListener.onConfirm(clearAll.isChecked());
            }
        });
    }
}
