package app.ad.mediation.nativeloader.network;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class AdNetworkCredentials {
    public final String appId;
    public final String appKey;

    public AdNetworkCredentials(String str, String str2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2);
    }

    public abstract GMNetworkRequestInfo createRequestInfo();

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public AdNetworkCredentials(String str, String str2) {
        this.appId = str;
        this.appKey = str2;
    }
}
