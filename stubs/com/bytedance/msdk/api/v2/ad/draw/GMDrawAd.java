// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: its draw (full-screen video feed) ad; none is
// ever loaded, so every field is empty, it is never ready and registering views does nothing.
package com.bytedance.msdk.api.v2.ad.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.Collections;
import java.util.List;

public class GMDrawAd extends TTLoadBase {

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public String getActionText() {
        return "";
    }

    public int getAdImageMode() {
        return 0;
    }

    public View getAdLogoView() {
        return null;
    }

    public View getExpressView() {
        return null;
    }

    public String getDescription() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public boolean hasDislike() {
        return false;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public void setDrawAdListener(GMDrawAdListener listener) {
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
            List<View> creativeViews, GMViewBinder viewBinder) {
    }

    public void render() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
