/*
 * Dialog fragment shown as a VIP promotion page. While its view exists it keeps VipNavigator's
 * pity-showing flag set, which the default new-guide check reads to hold the guide back. Creating
 * the view logs an exposure event. Tapping the confirm text logs an item event, dismisses the
 * dialog and finishes the host activity. The back key also finishes the activity. Instances come
 * from Companion.newInstance.
 */
package app.guide.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.ui.dialog3.BaseDialogFragment;
import app.analytics.event.AnalyticsEvents;
import app.ads.leave.VipNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Vip 推广页面支持
 */
public final class VipPityDialog extends BaseDialogFragment {

    /**
     * Built through the marker constructor, which only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public int getLayoutId() {
        return R.layout.mb;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here and cleared in onDestroyView, so the flag spans the view's lifetime.
        VipNavigator.setVipPityShowing(true);
        TextView tvKnow = getView().findViewById(com.filter.camera.lite.R.id.tvKnow);
        tvKnow.setOnClickListener((v) -> {
            VipPityDialog.invoke$lambda$0(VipPityDialog.this, v);
        });

        setListener(new BaseDialogFragment.Listener2() {
            @Override
            public void onBackKey() {
                // Back finishes the whole host activity rather than only closing the dialog. The
                // null check covers a fragment no longer attached.
                Activity activity = VipPityDialog.this.getActivity();
                if(activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onDismissed() {
                // Delegates to the interface's default, adding no dismissal behaviour of its own.
                BaseDialogFragment.Listener2.DefaultImpls.onDismissed(this);
            }
        });

        AnalyticsEvents.logSessionExposureWithPartner("VIP_Pity", null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VipNavigator.setVipPityShowing(false);
    }

    /**
     * Click handler for the confirm text. dismissAllowingStateLoss does not throw if the activity
     * has already saved its state. The host activity is then finished.
     */
    public static final void invoke$lambda$0(VipPityDialog this$0, View view) {
        AnalyticsEvents.logItemEventDefaults("VIP_Pity", null, null, null, null, null, null, null, null, null, null, null, null, "confirm", null, null, null, 122878, null);
        this$0.dismissAllowingStateLoss();

        Activity activity = this$0.getActivity();
        if(activity != null) {
            activity.finish();
        }

    }


    public static  final class Companion {

        public Companion() {
        }

        public final VipPityDialog newInstance() {
            return new VipPityDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
