package ad.nativeloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.mediation.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.slot.AdSlot;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import app.ad.mediation.util.AdInfoUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeAdAdapter extends AdSlot.EffectViewHolder<NativeAdConfig> {

    public final GMNativeAd nativeAd;

    public final GMNativeAd getNativeAd() {
        return this.nativeAd;
    }

    public NativeAdAdapter(GMNativeAd ad, NativeAdConfig listener) {
        super(listener);
        this.nativeAd = ad;
    }

    // Static accessors used by the listener classes of this package.
    public static final void notifyAdShownOf(NativeAdAdapter adapter) {
        adapter.loadAd();
    }

    public static final String getAdNameOf(NativeAdAdapter adapter) {
        return adapter.describe();
    }

    public static final void notifyAdClickedOf(NativeAdAdapter adapter) {
        adapter.loadSizedAd();
    }

    @Override
    public void showInActivity(ViewGroup container, final Activity activity) {
        Function1 action;
        Function0 action2;
        View adView;
        if (this.nativeAd.isExpressAd()) {

            Function1 action3 = new Function1() {
                @Override
                public Object invoke(Object obj) {
                    bindVideo((ViewGroup) obj);
                    return Unit.INSTANCE;
                }

                public final void bindVideo(ViewGroup container) {
                    NativeAdAdapter.this.getNativeAd().setVideoListener(
                            new PhotoPublishSuspendLambda(NativeAdAdapter.this));
                    ExpressAdListener express = new ExpressAdListener(NativeAdAdapter.this, activity,
                            container);
                    NativeAdAdapter.this.getNativeAd().setNativeAdListener(express);
                }
            };


            Function0<String> tagProvider = this::getSlotId;

            Function0<String> adNameProvider = () -> getAdNameOf(this);

            action = action3;
            adView = new NativeAdRenderer(nativeAd, tagProvider, adNameProvider).showAd(
                    activity, container, action);

        } else {
            action2 = new Function0() {
                @Override
                public Object invoke() {
                    showAd();
                    return Unit.INSTANCE;
                }

                public final void showAd() {
                    NativeAdListener normal = new NativeAdListener(NativeAdAdapter.this);
                    NativeAdAdapter.this.getNativeAd().setNativeAdListener(normal);
                }
            };

            Function0<String> tagProvider = this::getSlotId;

            Function0<String> adNameProvider = () -> getAdNameOf(this);

            adView = new LargePicNativeAdRenderer(NativeAdInfoWrapper.wrap(this.nativeAd), tagProvider, adNameProvider)
                    .inflateLargePicAd(activity, container, action2);
        }

        if (adView == null) {
            AdListener adListener = getListener();
            if (adListener != null) {
                adListener.onError();
                return;
            }
            return;
        }
        container.setOnHierarchyChangeListener(new ChildViewListener(container, adView, this));
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public String getSlotId() {
        return StringDecoder.decode("");
    }

    @Override
    public Double getPrice() {
        return AdInfoUtils.getNativePreEcpm(this.nativeAd);
    }

    @Override
    public boolean isReady2(){
        return nativeAd.isReady();
    }

    @Override
    public String getCurrency() {
        return AdInfoUtils.getNativeNetworkRitId(nativeAd);
    }


    @Override
    public void notifyLoaded() {
        AdEventReporter.report$default(AdEventReporter.INSTANCE, getSlotId(),
                describe() + StringDecoder.decode(""), null, 4, null);
        this.nativeAd.setNativeAdListener(null);
        this.nativeAd.destroy();
    }
}
