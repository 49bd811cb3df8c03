package ad.nativeloader;

import android.view.View;
import android.view.ViewGroup;

import app.ads.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class ChildViewListener implements ViewGroup.OnHierarchyChangeListener {

    public final ViewGroup container;
    public final View targetView;
    public final NativeAdAdapter adapter;

    public ChildViewListener(ViewGroup container, View targetView, NativeAdAdapter adapter) {
        this.container = container;
        this.targetView = targetView;
        this.adapter = adapter;
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (Preconditions2.matches(parent, container)) {
            if (Preconditions2.matches(child, targetView)) {
                AdEventReporter.INSTANCE.report(adapter.getAdUnit(), adapter.getSlotId() + StringDecoder.decode("") + adapter.getConfig().getPlacementId() + StringDecoder.decode("") + adapter.describe());
                AdListener listener = adapter.getListener();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }
}
