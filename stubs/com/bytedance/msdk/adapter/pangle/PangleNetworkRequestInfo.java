// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: request info for the Pangle network;
// no request is made with it.
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String codeId) {
    }
}
