// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the container view its native ad
// layouts are built on; a plain frame, no ad is ever rendered into it.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context) {
        super(context);
    }

    public TTMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
