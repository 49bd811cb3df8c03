package ad.nativeloader;

import app.ads.mediation.loader.core.AdEventReporter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import app.common.util.StringDecoder;

public final class PhotoPublishSuspendLambda implements GMVideoListener {

    public final NativeAdAdapter adapter;

    public PhotoPublishSuspendLambda(NativeAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        AdEventReporter.INSTANCE.log(adapter.getSlotId(),
                NativeAdAdapter.getAdNameOf(adapter)
                        + StringDecoder.decode("")
                        + current + StringDecoder.decode("") + duration
                        + ")");
    }

    @Override
    public void onVideoCompleted() {
        AdEventReporter.INSTANCE.log(adapter.getSlotId(),
                NativeAdAdapter.getAdNameOf(adapter)
                        + StringDecoder.decode(""));
    }

    @Override
    public void onVideoError(AdError adError) {
        AdEventReporter.INSTANCE.log(adapter.getSlotId(),
                NativeAdAdapter.getAdNameOf(adapter)
                        + StringDecoder.decode("")
                        + adError + StringDecoder.decode(""));
    }

    @Override
    public void onVideoPause() {
        AdEventReporter.INSTANCE.log(adapter.getSlotId(),
                NativeAdAdapter.getAdNameOf(adapter)
                        + StringDecoder.decode(""));
    }

    @Override
    public void onVideoResume() {
        AdEventReporter.INSTANCE.log(adapter.getSlotId(),
                NativeAdAdapter.getAdNameOf(adapter)
                        + StringDecoder.decode(""));
    }

    @Override
    public void onVideoStart() {
        AdEventReporter.INSTANCE.log(adapter.getSlotId(),
                NativeAdAdapter.getAdNameOf(adapter)
                        + StringDecoder.decode(""));
    }
}
