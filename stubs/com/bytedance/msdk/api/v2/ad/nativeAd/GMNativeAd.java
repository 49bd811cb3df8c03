// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: a loaded native ad. The stand-in loads
// no ad, so every field is empty and registering views does nothing.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GMNativeAd {

    public com.bytedance.msdk.api.GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public String getActionText() {
        return "";
    }

    public int getAdImageMode() {
        return 0;
    }

    public String getDescription() {
        return "";
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    public GMAdDislike getDislikeDialog(Activity activity, Map<String, Object> extra) {
        return null;
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public String getImageUrl() {
        return "";
    }

    public int getInteractionType() {
        return 0;
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    public String getSource() {
        return "";
    }

    public double getStarRating() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public boolean hasDislike() {
        return false;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
            List<View> creativeViews, GMViewBinder viewBinder) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean isExpressAd() {
        return false;
    }

    public View getAdLogoView() {
        return null;
    }

    public View getExpressView() {
        return null;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void render() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
