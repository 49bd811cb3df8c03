// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the app's view for a native ad that the
// mediation shows as a banner.
package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

public interface GMNativeToBannerListener {
    View getGMBannerViewFromNativeAd(GMNativeAdInfo nativeAdInfo);
}
