// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: request info for the Gdt network;
// no request is made with it.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class GdtNetworkRequestInfo extends GMNetworkRequestInfo {
    public GdtNetworkRequestInfo(String appId, String codeId) {
    }
}
