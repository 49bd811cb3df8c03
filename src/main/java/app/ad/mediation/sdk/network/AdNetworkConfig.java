package app.ad.mediation.sdk.network;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One ad code id of a network together with the network's app key, turned into the request info
 * that the mediation SDK hands to that network.
 */
public abstract class AdNetworkConfig {
    public final String codeId;
    public final String appKey;

    public AdNetworkConfig(String codeId, String appKey, DefaultConstructorMarker marker) {
        this.codeId = codeId;
        this.appKey = appKey;
    }

    public abstract GMNetworkRequestInfo createRequestInfo();

    public final String getCodeId() {
        return codeId;
    }

    public final String getAppKey() {
        return appKey;
    }
}
