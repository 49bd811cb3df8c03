// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: base of its loaded ads. No ad is
// ever shown, so there is no price info.
package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public class TTLoadBase {
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
