package app.common.core.module.saved.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.normetra.cameraorpcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks how to drop the watermark: remove it here (the page's reward flow) or go to VIP. */
public final class PhotoCompleteMarker extends DialogFragment {
    public Function0<Unit> onRemoved;
    public Function0<Unit> onVip;

    public void setOnRemoved(Function0<Unit> onRemoved) {
        this.onRemoved = onRemoved;
    }

    public void setOnVip(Function0<Unit> onVip) {
        this.onVip = onVip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complete_marker_dialog, container, false);
        view.findViewById(R.id.tv_marker_remove).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onRemoved != null) {
                onRemoved.invoke();
            }
        });
        view.findViewById(R.id.tv_marker_vip).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onVip != null) {
                onVip.invoke();
            }
        });
        return view;
    }
}
