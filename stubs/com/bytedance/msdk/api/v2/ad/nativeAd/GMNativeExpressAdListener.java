// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the events of a template-rendered
// (express) native ad. The stand-in renders none.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener extends GMNativeAdListener {
    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
