package app.core.util.push.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.context.core.AppContextHolder;
import adsdk.mediation.request.model.AdRequestKind;
import app.ads.core.cache.SplashCache;
import app.ads.config.PushCloudConfig;
import app.mediation.ad.core.listener.AdBase;
import adsdk.mediation.request.view.AdLoader;
import adsdk.mediation.request.view.AdSlotRequestOptions;
import app.core.util.push.PushApi;
import app.common.util.StringDecoder;

/**
 * Requests ads for push and serves them from the cache.
 */
public class PushManager implements PushApi {
    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;

    public static volatile PushManager instance;
    public AdLoader loader;

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null)
                    instance = new PushManager();
            }
        }
        return instance;
    }

    public boolean shouldSkip(String token) {
        if (!PushCloudConfig.getInstance(AppContextHolder.getContext()).isEnabled()) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return true;
        }

        if (isRevoked(token)) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return true;
        }

        return false;
    }

    /**
     * request ad
     */
    public final void requestAd(Context context) {
        String token = PushCloudConfig.getInstance(context).getUrl();
        if (DEBUG)
            Log.e(TAG, StringDecoder.decode("") + token);

        // 如果 token 为空, 则不加载
        if (TextUtils.isEmpty(token)) return;

        // 如果已有缓存, 则不再请求
        if (hasCache()) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return;
        }

        if (loader != null && loader.isLoading()) {
            Log.d(TAG, StringDecoder.decode(""));
            return;
        }

        AdSlotRequestOptions.Builder builder = new AdSlotRequestOptions.Builder(AdRequestKind.NATIVE);
        builder.setPriority(1);
        builder.setRows(32);
        AdSlotRequestOptions adAdapter = builder.build();

        // request ad
        loader = new AdLoader(context.getApplicationContext(), token, adAdapter);
        loader.load();
    }

    /**
     * check ad cache
     *
     * @return true if not null ad cache
     */
    public boolean hasCache() {
        String token = PushCloudConfig.getInstance(AppContextHolder.getContext()).getUrl();
        return !SplashCache.getInstance().hasNoValidAd(token);
    }

    /**
     * request ad unless it should be skipped for this token
     */
    public void refresh(String token) {
        if (!shouldSkip(token)) requestAd(AppContextHolder.getContext());
    }

    /**
     * true if a token list is configured and the given token is not empty and either equals
     * the main token or is not contained in that list.
     */
    public final boolean isRevoked(String token) {
        String revokedTokens = PushCloudConfig.getInstance(AppContextHolder.getContext()).getValue();
        if (TextUtils.isEmpty(revokedTokens)) return false;

        return !TextUtils.isEmpty(token)
                && (TextUtils.equals(token, PushCloudConfig.getInstance(AppContextHolder.getContext()).getUrl())
                || !revokedTokens.contains(token));
    }

    @Override
    public void load(@NonNull String token, @NonNull String adId, @NonNull AdBase adListener) {
        SplashCache.getInstance().put(token, adId, adListener);
    }

    @Override
    public AdBase get(String token) {
        if (isRevoked(token)) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode("") + token);
            return null;
        }

        String mainToken = PushCloudConfig.getInstance(AppContextHolder.getContext()).getUrl();
        AdBase adData = SplashCache.getInstance().poll(mainToken, 0);
        // request a new ad after one is taken from the cache
        if (adData != null) refresh(token);
        // 获取广告数据
        return adData;
    }
}
