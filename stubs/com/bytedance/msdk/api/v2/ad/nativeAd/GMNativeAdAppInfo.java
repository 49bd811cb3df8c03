// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the app details of a download ad. No ad is
// handed out, so the details are empty.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.Collections;
import java.util.Map;

public class GMNativeAdAppInfo {

    public String getAppName() {
        return "";
    }

    public String getAuthorName() {
        return "";
    }

    public long getPackageSizeBytes() {
        return 0;
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    public Map<String, String> getPermissionsMap() {
        return Collections.emptyMap();
    }
}
