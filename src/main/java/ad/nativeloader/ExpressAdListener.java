package ad.nativeloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.mediation.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.common.util.StringDecoder;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public final class ExpressAdListener implements GMNativeExpressAdListener {

    public final NativeAdAdapter adapter;
    public final Activity activity;
    public final ViewGroup container;

    public ExpressAdListener(NativeAdAdapter adapter, Activity activity, ViewGroup container) {
        this.adapter = adapter;
        this.activity = activity;
        this.container = container;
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

    @Override
    public void onRenderFail(View view, String message, int code) {
        AdEventReporter.report$default(AdEventReporter.INSTANCE, adapter.getAdUnit(), adapter.getSlotId() + StringDecoder.decode("") + adapter.getConfig().getPlacementId() + StringDecoder.decode("") + adapter.describe() + StringDecoder.decode("") + code + StringDecoder.decode("") + message, null, 4, null);
        AdListener listener = adapter.getListener();
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        AdEventReporter.report$default(AdEventReporter.INSTANCE, adapter.getAdUnit(), adapter.getSlotId() + StringDecoder.decode("") + adapter.getConfig().getPlacementId() + StringDecoder.decode("") + adapter.describe() + StringDecoder.decode("") + width + StringDecoder.decode("") + height, null, 4, null);
        View expressView = adapter.getNativeAd().getExpressView();
        int widthPx;
        int heightPx;

        // -1 / -2 are passed through as MATCH_PARENT / WRAP_CONTENT; otherwise scale to the screen width
        if ((width == -1.0f) && (height == -2.0f)) {
            widthPx = -1;
            heightPx = -2;
        } else {
            widthPx = UIUtils.getScreenWidth(activity);
            heightPx = (int) (widthPx * height / width);
        }

        if (expressView != null) {
            UIUtils.removeFromParent(expressView);
            container.removeAllViews();
            container.addView(expressView, new FrameLayout.LayoutParams(widthPx, heightPx));
        }
    }
}
