/*
 * Shows a VIP turntable explanation dialog with a Know button and a close icon. onViewCreated
 * wires both controls and logs an exposure under VIP_turntable_txt. Each click logs the same
 * confirm item event and dismisses through dismissAllowingStateLoss, which does not throw if the
 * host's state was already saved.
 */
package app.guide.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.filter.camera.lite.R;

import app.analytics.event.AnalyticsEvents;
import app.ui.dialog3.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VipTurntableTipDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    @Override 
	public int getLayoutId() {
        return com.normetra.cameraorpcts.R.layout.lx;
    }

    @Override 
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view1 = getView();
        TextView textView = (TextView) (view1 == null ? null : view1.findViewById(R.id.tvKnow));
        // The two controls behave the same, so analytics cannot tell the close icon from the Know
        // button.
        textView.setOnClickListener(v -> VipTurntableTipDialog.onKnowClick(VipTurntableTipDialog.this, v));
        View view2 = getView();
        ImageView imageView = (ImageView) (view2 == null ? null : view2.findViewById(R.id.ivClose));
        imageView.setOnClickListener(v -> VipTurntableTipDialog.onCloseClick(VipTurntableTipDialog.this, v));
        // Exposure is logged on every view creation, so a recreated view logs it again.
        AnalyticsEvents.logSessionExposureWithPartner("VIP_turntable_txt", null, null, null, null, null, null, null, null, null, null);
    }

    public static final void onCloseClick(VipTurntableTipDialog this$0, View it) {
        AnalyticsEvents.logItemEventDefaults("VIP_turntable_txt", null, null, null, null, null, null, null, null, null, null, null, null, "confirm", null, null, null, 122878, null);
        this$0.dismissAllowingStateLoss();
    }

    public static final void onKnowClick(VipTurntableTipDialog this$0, View it) {
        AnalyticsEvents.logItemEventDefaults("VIP_turntable_txt", null, null, null, null, null, null, null, null, null, null, null, null, "confirm", null, null, null, 122878, null);
        this$0.dismissAllowingStateLoss();
    }

    /**
     * newInstance takes no arguments; the dialog needs no setup before it is shown.
     */
    public static final class Companion {
        public Companion() {
        }

        public final VipTurntableTipDialog newInstance() {
            return new VipTurntableTipDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
