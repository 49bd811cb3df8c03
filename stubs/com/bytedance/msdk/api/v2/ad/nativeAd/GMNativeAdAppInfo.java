// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the app details of a download ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMNativeAdAppInfo {
}
