package ad.nativeloader;

import app.ads.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.common.util.StringDecoder;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;

public final class NativeAdListener implements GMNativeAdListener {

    public final NativeAdAdapter adapter;

    public NativeAdListener(NativeAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClick() {
        AdEventReporter.INSTANCE.report(adapter.getAdUnit(), adapter.getSlotId() + StringDecoder.decode("") + adapter.getConfig().getPlacementId() + StringDecoder.decode("") + adapter.describe());
        NativeAdAdapter.notifyAdClickedOf(adapter);
        AdListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        AdEventReporter.INSTANCE.report(adapter.getAdUnit(), adapter.getSlotId() + StringDecoder.decode("") + adapter.getConfig().getPlacementId() + StringDecoder.decode("") + adapter.describe() + ".");
        NativeAdAdapter.notifyAdShownOf(adapter);
        AdListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
