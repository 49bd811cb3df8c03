// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the ids of the views a native ad is
// drawn into. The stand-in draws no ad, so it holds nothing.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
}
