/*
 * Resolves an ad network from the parameter's placement id and starts a load on it. The trimmed id
 * goes to NetworkFactory. Before the load can start, the network must be non-null, report
 * isSupport and be enabled by SourceSwitch. In that case its source tags are copied onto the
 * parameter, loadAd runs with the application context, and AdTracker records the request. Any
 * other outcome, including an exception, sends the same currentFilterId error through the callback
 * and returns null.
 */
package ads.sourcing.core.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.config.SourceSwitch;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.data.sheet.AdTracker;
import app.common.util.StringDecoder;

/**
 * 广告源加载类
 */
@SuppressLint("LongLogTag")
public class NetworkAdSourceLoader {

    // 类加载时执行一次解码
    static {
        StringDecoder.decode("KR9VPkMiH0ohAgwvTzADFS5QJh0AHlo9CBM=");
    }

    /**
     * 加载广告
     *
     * @param context       上下文
     * @param adParameter   广告对象
     * @param adViewCallback 广告回调
     */
    public static BaseCustomNetWork load(@NonNull Context context, @NonNull AdBaseParameter adParameter, @NonNull AdViewCallback adViewCallback) {
        // A null parameter and an empty placement id both become the empty id, which is still
        // passed to the factory.
        String mediationId = adParameter != null && !TextUtils.isEmpty(adParameter.placementId) ? adParameter.placementId : "";
        BaseCustomNetWork network;
        try {
            // If the factory throws, the error is reported and the method returns before any
            // support or switch check.
            network = NetworkFactory.createNetwork(mediationId.trim());
        } catch (Exception e) {
            adViewCallback.onAdResult(new AdError2(AdResultType.currentFilterId.code, AdResultType.currentFilterId.message), null, false);
            return null;
        }

        try {
            if (network == null || !network.isSupport()) {

                adViewCallback.onAdResult(new AdError2(AdResultType.currentFilterId.code, AdResultType.currentFilterId.message), null, false);
            } else {
                if (!SourceSwitch.isEnabled(network)) {
                    adViewCallback.onAdResult(new AdError2(AdResultType.currentFilterId.code, AdResultType.currentFilterId.message), null, false);
                } else {

                    //广告请求的标志事件来源
                    adParameter.sourceTag = network.getSourceTag();
                    // Both tags are set before loadAd, so the network and AdTracker.track both
                    // receive the tagged parameter.
                    adParameter.sourceParseTag = network.getSourceParseTag();
                    network.loadAd(context.getApplicationContext(), adParameter, adViewCallback);
                    AdTracker.track(adParameter);
                    return network;
                }
            }
        } catch (Exception e) {
            // This also catches exceptions from isSupport, loadAd or AdTracker.track, so the error
            // can arrive after the load has already started.
            adViewCallback.onAdResult(new AdError2(AdResultType.currentFilterId.code, AdResultType.currentFilterId.message), null, false);
        }
        return null;
    }

}
