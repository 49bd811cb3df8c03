// Stand-in for the closed Pangolin ad SDK (com.bytedance.sdk.openadsdk): a draw (full-screen video feed) ad. The stand-in SDK
// loads no ads, so no instance of it is ever handed out.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public interface TTDrawFeedAd extends TTFeedAd {

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap icon, int sizeDp);

    void setActivityForDownloadApp(Activity activity);

    Bitmap getAdLogo();

    View getAdView();
}
