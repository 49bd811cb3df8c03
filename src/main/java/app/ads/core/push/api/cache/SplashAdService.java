package app.ads.core.push.api.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.core.cache.NativeCache;
import app.ads.config.PushCloudConfig;
import app.mediation.ad.core.listener.AdBase;
import adsdk.mediation.request.model.AdRequestKind;
import app.core.util.push.PushApi;
import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.NativeAdSourceImpl;
import app.context.core.AppContextHolder;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class SplashAdService implements PushApi {
    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;

    public volatile static SplashAdService instance;

    public static SplashAdService getInstance() {
        if (instance == null) {
            synchronized (SplashAdService.class) {
                if (instance == null) {
                    instance = new SplashAdService();
                }
            }
        }
        return instance;
    }

    public FullScreenAd fullScreenAd;

    public boolean isBlocked(String placement) {
        if (!PushCloudConfig.getInstance(AppContextHolder.getContext()).isFlagEnabled()) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return true;
        }
        if (isNotAllowed(placement)) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return true;
        }
        return false;
    }

    public final void load(Context context) {
        String placementId = PushCloudConfig.getInstance(context).getName();
        if (DEBUG) {
            Log.e(TAG, StringDecoder.decode("") + placementId);
        }
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        if (!isAdAllowed()) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return;
        }

        // 已加载，无需加载；
        if (this.fullScreenAd != null) {
            if (this.fullScreenAd.isLoaded()) {
                Log.d(TAG, StringDecoder.decode(""));
                return;
            }
        }
        NativeAdSourceImpl.Builder adSource = new NativeAdSourceImpl.Builder(AdRequestKind.FULL_SCREEN);
        adSource.enabled = true;
        NativeAdSourceImpl nsource = adSource.build();
        if (this.fullScreenAd == null) {
            this.fullScreenAd = new FullScreenAd(context, placementId, nsource);
        }
        this.fullScreenAd.loadAd();
    }

    public boolean isAdAllowed() {
        String placementId = PushCloudConfig.getInstance(AppContextHolder.getContext()).getName();
        return NativeCache.getInstance().hasNoValidAd(placementId);

    }

    public void tryLoad(String placement) {
        if (!isBlocked(placement)) {
            load(AppContextHolder.getContext());
        }
    }

    public final boolean isNotAllowed(String placement) {
        String block = PushCloudConfig.getInstance(AppContextHolder.getContext()).getType();
        if (TextUtils.isEmpty(block)) {
            return false;
        }
        if (TextUtils.isEmpty(placement)) {
            return false;
        }
        // Allowed only when the placement is listed and is not the configured placement itself
        return TextUtils.equals(placement, PushCloudConfig.getInstance(AppContextHolder.getContext()).getName()) || !block.contains(placement);
    }

    @Override
    public void load(@NonNull String placementId, @NonNull String adId, @NonNull AdBase adBase) {
        NativeCache.getInstance().put(placementId, adId, adBase);
    }


    @Override
    public AdBase get(String placement) {
        if (isNotAllowed(placement)) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + placement);
            }
            return null;
        }
        String placementId = PushCloudConfig.getInstance(AppContextHolder.getContext()).getName();
        AdBase ad = NativeCache.getInstance().poll(placementId, 0);
        if (ad != null) {
            tryLoad(placement);
        }
        return ad;
    }

}
