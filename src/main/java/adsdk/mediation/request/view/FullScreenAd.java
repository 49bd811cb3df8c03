package adsdk.mediation.request.view;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import org.galmera.mediation.activity.InlandNatActivity;
import org.galmera.mediation.activity.InlandSplActivity;

import ad.loader.base.DiskCacheFactory;
import ad.callback.AdInnerListener;
import ad.mediation.base.AdViewLoadListener;
import ad.mediation.base.BaseAdView;
import app.common.util.StringDecoder;
import app.mediation.ad.core.listener.AdBase;
import app.mediation.ad.core.listener.activity.ActivityResolver;
import app.mediation.ad.core.listener.activity.AdFormat;

/**
 * Activity 기반 전면 광고. 광고의 진행 상태를 등록된 리스너에 통보한다.
 *
 * @see AdInnerListener
 */
public class FullScreenAd extends BaseAdView {

    public DiskCacheFactory loader;
    public AdBase ad;
    @Nullable
    public AdInnerListener innerListener;

    static {
        // 반환값은 사용하지 않음
        StringDecoder.decode("");
    }

    /**
     * Activity 기반 전면 광고 객체를 생성한다.
     *
     * @param activity {@link Context}
     * @param placementId 광고의 PlacementId
     * @param trackerMid 사용하지 않음
     * @param tracker {@link ActivityTracker}
     */
    @Deprecated
    public FullScreenAd(Context activity, String placementId, String trackerMid, NativeAdSourceImpl tracker) {
        this(activity, placementId, tracker);
    }

    /**
     * 뷰 없이 광고를 출력한다.
     */
    public void loadAd() {
        loadAd(null, false);
    }

    /**
     * @return 광고의 Unit ID
     */
    public String getUnitId() {
        return ad != null ? ad.getUnitId() : "";
    }

    /**
     * 진행 중인 광고 로딩을 중지한다.
     */
    public void cancel() {
        if (loader != null)
            loader.cancel();
        for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onAdCancel(this, getUnitId());
        }
    }

    /**
     * 수신된 광고가 출력됐는지를 리턴한다.
     *
     * @return 출력됐는지 여부
     */
    public boolean isDisplayed() {
        return ad != null && ad.isDisplayed();
    }

    public void loadAd(AdLayoutParams view, boolean autoRefresh) {
        showAd(view, autoRefresh, "");
    }

    /**
     * 광고의 Placement Id 를 리턴한다.
     *
     * @return Placement Id
     */
    public String getPlacementId() {
        return ad != null ? ad.getPlacementId() : "";
    }

    public boolean isAdDestroyed() {
        return ad != null && ad.isDestroyed();
    }

    /**
     * 주어진 뷰로 광고를 출력한다.
     */
    public void loadAdWithListener(AdLayoutParams view) {
        showAd(view, false, "");
    }

    /**
     * 광고 이벤트를 수신할 리스너를 설정한다.
     *
     * @param listener {@link AdInnerListener}
     */
    public void setEventListener(AdInnerListener listener) {
        for (AdEventListener l : ListenerRegistry.getInstance().getListeners()) {
            l.onAdRequest(this, listener, getUnitId());
        }

        this.innerListener = listener;

        if (ad != null) {
            ad.setEventListener(listener);
        }
    }

    /**
     * 수신된 광고를 출력한다.
     */
    public void showAd(AdLayoutParams view, boolean autoRefresh, String rewardInfo) {
        if (isExpired()) {
            return;
        }

        if (loader.isProcessing()) {
            return;
        }

        if (ad != null) {
            ad.setExtra(rewardInfo);

            if (ad.adUnit != null) {
                // 이 소스 유형들은 Activity 없이 자체적으로 출력한다
                if (getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))
                        || getAdSourceType().equals(StringDecoder.decode(""))) {
                    ad.adUnit.show();
                    for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
                        listener.onAdLayout(this, view, autoRefresh);
                    }
                    return;
                }
                app.mediation.ad.core.listener.PlacementAdRegistry.register(ad.getPlacementId(), ad);
                Class activity = ActivityResolver.getActivity(AdFormat.INTERSTITIAL);
                Intent intent = new Intent(loader.context, activity);
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ad.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    loader.context.startActivity(intent);
                } catch (Exception e) {
                    if (ad != null)
                        app.mediation.ad.core.listener.PlacementAdRegistry.unregister(ad.getPlacementId());
                }

            } else if (ad.nativeAd != null) {
                app.mediation.ad.core.listener.PlacementAdRegistry.register(ad.getPlacementId(), ad);
                InlandNatActivity.releaseView();
                if (view != null) {
                    InlandNatActivity.setInterView(view.container);
                }
                Class activity = ActivityResolver.getActivity(AdFormat.NATIVE);
                Intent intent = new Intent(loader.context, activity);
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ad.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    loader.context.startActivity(intent);
                } catch (Exception e) {
                    if (ad != null)
                        app.mediation.ad.core.listener.PlacementAdRegistry.unregister(ad.getPlacementId());
                }
            } else if (ad.splashAd != null) {
                app.mediation.ad.core.listener.PlacementAdRegistry.register(ad.getPlacementId(), ad);
                InlandSplActivity.releaseView();
                if (view != null) {
                    InlandSplActivity.setSplashView(view.container);
                }
                Class activity = ActivityResolver.getActivity(AdFormat.SPLASH);
                Intent intent = new Intent(loader.context, activity);
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ad.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    loader.context.startActivity(intent);
                } catch (Exception e) {
                    if (ad != null)
                        app.mediation.ad.core.listener.PlacementAdRegistry.unregister(ad.getPlacementId());
                }
            } else if (ad.adLoader != null) {
                try {
                    ad.adLoader.show();
                } catch (Exception e) {
                }
            }
        }

        for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onAdLayout(this, view, autoRefresh);
        }
    }

    /**
     * 광고 ID 를 리턴한다.
     *
     * @return 광고 ID
     */
    @Override
    public String getAdId() {
        return ad != null ? (String) ad.getAdPositionId().or("") : "";
    }

    /**
     * 광고 소스 유형을 리턴한다.
     *
     * @return 광고 유형
     */
    public String getAdSourceType() {
        return ad != null ? ad.getSourceTypeTag() : "";
    }

    public void handleResponse(AdViewLoadListener<FullScreenAd> result) {
        for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onAdResponse(this, result, getUnitId());
        }

        if (loader != null) {
            loader.handleResult(result);
        }
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired())
            return true;
        else if (ad != null)
            return ad.isExpired();
        else
            return false;
    }

    /**
     * 리스너에 해제를 통보하고, 로더의 중지 여부를 리턴한다.
     */
    public boolean release() {
        boolean stopped = false;

        if (loader != null)
            stopped = loader.isStopped();

        for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onAdRelease(this, getUnitId());
        }

        return stopped;
    }

    public void pauseAd() {
        if (loader != null)
            loader.pause();
        for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onAdPause(this, getUnitId());
        }
    }

    @Override
    public String getSourceTag() {
        return ad != null ? ad.getSourceTag() : "";
    }

    public void setAd(AdBase base) {
        ad = base;
    }

    /** Whether an ad has come in and has not expired yet. */
    public boolean isLoaded() {
        return ad != null && !isExpired();
    }

    /**
     * 광고 인스턴스를 해제한다.
     */
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }

        innerListener = null;

        for (AdEventListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onAdDestroy(this, getUnitId());
        }
    }

    public FullScreenAd(Context context, String placementId, NativeAdSourceImpl tracker) {
        super();

        loader = new DiskCacheFactory(context.getApplicationContext(), placementId, tracker);
        loader.setFullScreenAd(this);
    }
}
