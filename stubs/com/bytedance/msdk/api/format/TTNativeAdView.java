// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the container view its native ad
// layouts are built on; a plain frame, no ad is ever rendered into it.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {
    public TTNativeAdView(Context context) {
        super(context);
    }

    public TTNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
