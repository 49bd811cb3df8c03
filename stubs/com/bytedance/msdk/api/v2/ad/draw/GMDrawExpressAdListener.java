// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the events of a template-rendered draw
// ad. The stand-in renders none.
package com.bytedance.msdk.api.v2.ad.draw;

import android.view.View;

public interface GMDrawExpressAdListener extends GMDrawAdListener {
    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
