// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: clicks and impressions of a shown
// native ad. The stand-in shows none.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
