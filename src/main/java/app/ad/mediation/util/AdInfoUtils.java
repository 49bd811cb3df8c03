/*
 * Static helpers that read the shown ad's eCPM details and wait for the mediation SDK's config to
 * load. The eCPM getters return null when an ad has no show-eCPM info. awaitConfig either runs its
 * action at once or registers a config callback, and returns a Disposable that cancels that
 * registration.
 */
package app.ad.mediation.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ad.mediation.loader.core.Disposable;

import app.common.util.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AdInfoUtils {
    static {
        StringDecoder.decode("JhhWOAITDw==");
    }

    public static final String getNetworkRitId(TTLoadBase ttLoadBase) {
        GMAdEcpmInfo showEcpm = ttLoadBase.getShowEcpm();
        return showEcpm == null ? null : showEcpm.getAdNetworkRitId();
    }

    public static final Double getPreEcpmPrice(TTLoadBase ttLoadBase) {
        GMAdEcpmInfo showEcpm = ttLoadBase.getShowEcpm();
        // Null comes back when the eCPM info or its preEcpm string is missing, and also for text
        // that is not a number: "12.5" gives 12.5, while "abc" gives null.
        String preEcpm = showEcpm == null ? null : showEcpm.getPreEcpm();
        if (preEcpm == null) {
            return null;
        }
        return StringsKt.toDoubleOrNull(preEcpm);
    }

    public static final String getNativeNetworkRitId(GMNativeAd gMNativeAd) {
        GMAdEcpmInfo showEcpm = gMNativeAd.getShowEcpm();
        return showEcpm == null ? null : showEcpm.getAdNetworkRitId();
    }

    /**
     * Same lookup and parsing as getPreEcpmPrice, applied to a native ad.
     */
    public static final Double getNativePreEcpm(GMNativeAd gMNativeAd) {
        GMAdEcpmInfo showEcpm = gMNativeAd.getShowEcpm();
        String preEcpm = showEcpm == null ? null : showEcpm.getPreEcpm();
        if (preEcpm == null) {
            return null;
        }
        return StringsKt.toDoubleOrNull(preEcpm);
    }

    public static final void unregisterConfig(GMSettingConfigCallback gMSettingConfigCallback) {
        GMMediationAdSdk.unregisterConfigCallback(gMSettingConfigCallback);
    }

    /**
     * Runs the action once the mediation config is loaded; the returned handle
     * unregisters the pending config callback.
     */
    public static final Disposable awaitConfig(final Function0<Unit> pageResult) {
        Disposable disposable;
        // If the config is already loaded, the action runs directly in this call, and the handle
        // returned does nothing when disposed.
        if (GMMediationAdSdk.configLoadSuccess()) {
            pageResult.invoke();
            disposable = Disposable.Companion.empty();
        } else {
            // The same callback instance is registered and captured by the disposer, so disposing
            // removes exactly this registration; nothing here unregisters it after it fires.
            GMSettingConfigCallback callback = () -> onConfigLoaded(pageResult);
            GMMediationAdSdk.registerConfigCallback(callback);
            disposable = () -> unregisterConfig(callback);
        }
        return disposable;
    }

    /**
     * Called from the registered config callback; it only invokes the action.
     */
    public static final void onConfigLoaded(Function0 action) {
        action.invoke();
    }
}
