package ad.nativeloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.mediation.loader.AdListener;
import app.ads.mediation.loader.core.AdEventReporter;
import app.ads.mediation.loader.slot.base.BaseAdSlot;
import app.ads.loader.AdLoader;
import app.ad.mediation.util.AdInfoUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeAdAdapter extends BaseAdSlot<AdLoader> {

    public final GMNativeAd nativeAd;

    public final GMNativeAd getNativeAd() {
        return this.nativeAd;
    }

    public NativeAdAdapter(GMNativeAd ad, AdLoader listener) {
        super(listener);
        this.nativeAd = ad;
    }

    // Static accessors used by the listener classes of this package.
    public static final void notifyAdShownOf(NativeAdAdapter adapter) {
        adapter.notifyAdShown();
    }

    public static final String getAdNameOf(NativeAdAdapter adapter) {
        return adapter.getAdName();
    }

    public static final void notifyAdClickedOf(NativeAdAdapter adapter) {
        adapter.notifyAdClicked();
    }

    @Override
    public void render(ViewGroup container, final Activity activity) {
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


            Function0<String> tagProvider = this::getTag;

            Function0<String> adNameProvider = () -> getAdNameOf(this);

            action = action3;
            adView = new ExpressAdInflater(nativeAd, tagProvider, adNameProvider).inflateAd(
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

            Function0<String> tagProvider = this::getTag;

            Function0<String> adNameProvider = () -> getAdNameOf(this);

            adView = new AdLoader3(ActivityTracker.wrapAd(this.nativeAd), tagProvider, adNameProvider)
                    .inflateLargePicAd(activity, container, action2);
        }

        if (adView == null) {
            AdListener adListener = getListener();
            if (adListener != null) {
                adListener.onRenderFailed();
                return;
            }
            return;
        }
        container.setOnHierarchyChangeListener(new ChildViewListener(container, adView, this));
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public Double getEcpm() {
        return AdInfoUtils.getEcpm(this.nativeAd);
    }

    @Override
    public boolean isReady2(){
        return nativeAd.isReady();
    }

    @Override
    public String getAdSourceName() {
        return AdInfoUtils.getAdSourceName(nativeAd);
    }


    @Override
    public void destroy() {
        AdEventReporter.reportLog(AdEventReporter.LOGGER, getTag(),
                getAdName() + StringDecoder.decode(""), null, 4, null);
        this.nativeAd.setNativeAdListener(null);
        this.nativeAd.destroy();
    }
}
