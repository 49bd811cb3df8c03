// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: request info for the Baidu network;
// no request is made with it.
package com.bytedance.msdk.adapter.baidu;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class BaiduNetworkRequestInfo extends GMNetworkRequestInfo {
    public BaiduNetworkRequestInfo(String appId, String codeId) {
    }
}
