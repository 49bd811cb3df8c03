// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): the SDK's view that draws a native ad.
// It draws nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
    }
}
