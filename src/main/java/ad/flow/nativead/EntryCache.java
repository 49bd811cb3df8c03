/*
 * Preloads native ads into a static map and hands them back only while they are still usable.
 * preload builds a one-column, forty-row native request whose load callback stores the presenter
 * through put, which destroys a replaced presenter first. get returns null for a missing, expired,
 * already-shown or invalid entry.
 */
package ad.flow.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.context.core.AppContextHolder;
import adsdk.mediation.request.model.AdRequestKind;
import ad.callback.NativeAdViewLoadListener;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;
import adsdk.mediation.request.view.AdLoader;
import adsdk.mediation.request.view.AdSlotRequestOptions;
import adsdk.mediation.request.view.NativeAdPresenter;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;

public class EntryCache {

    /**
     * Holds at most one presenter per key; a later put replaces the earlier one.
     */
    public static final Map<String, NativeAdPresenter> cache = new HashMap<>();

    public static void preload(String posId){
        String key = AdCallbackHelper.getInstance().toCacheKey(posId);
        String resId = AdCallbackHelper.getInstance().toSlotId(posId);
        // An empty cache key stops here before any request is built; the slot id is not checked.
        if (TextUtils.isEmpty(key)){
            return;
        }
        AdSlotRequestOptions.Builder builder = new AdSlotRequestOptions.Builder(AdRequestKind.NATIVE);
        builder.setColumns(1);
        builder.setRows(40);
        AdSlotRequestOptions nativeAd = builder.build();
        final AdLoader adRequest = new AdLoader(AppContextHolder.getContext(), key, resId, nativeAd);


        // Click and failure callbacks do nothing, so a failed load leaves any earlier entry in
        // place.
        adRequest.dispatchStatus(new NativeAdViewLoadListener() {
            @Override
            public void onAdLoaded(@NonNull NativeAdPresenter nativeAdPresenter, boolean isCache) {
                put(key, nativeAdPresenter);
            }

            @Override
            public void onAdClicked(@Nullable AdSlotInfo adSlotInfo) {

            }

            @Override
            public void onAdLoadFailed(@NonNull AdError2 error, @Nullable AdSlotInfo adSlotInfo) {

            }
        });
        adRequest.load();

    }

    public static boolean isValid(NativeAdPresenter presenter){
        if (presenter == null){
            return false;
        }
        // A presenter that has already recorded an impression counts as used and is not handed out
        // again.
        if (!presenter.isExpired() && !presenter.isImpressionRecorded() && !presenter.isInvalid()){
            return true;
        }
        return false;
    }

    public static void put(String key, NativeAdPresenter presenter){
        NativeAdPresenter oldPresenter = cache.get(key);
        // An invalid old presenter is dropped from the map without destroy being called.
        if (oldPresenter != null && !oldPresenter.isInvalid()) {
            oldPresenter.destroy();
        }
        cache.put(key, presenter);
    }

    public static NativeAdPresenter get(String posId){
        NativeAdPresenter presenter = cache.get(posId);
        if (isValid(presenter)){
            return presenter;
        }
        return null;
    }
}
