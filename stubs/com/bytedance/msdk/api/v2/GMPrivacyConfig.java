// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: what the app lets it read.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return false;
    }
}
