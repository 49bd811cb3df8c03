// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: request info for the Ks network;
// no request is made with it.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class KsNetworkRequestInfo extends GMNetworkRequestInfo {
    public KsNetworkRequestInfo(String appId, String codeId) {
    }
}
