package ad.nativeloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.common.util.StringDecoder;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.List;
import java.util.Map;

import app.core.util.Preconditions2;

public final class NativeAdInfoWrapper {
    static {
        StringDecoder.decode("");
    }

    public static final GMNativeAdInfo wrap(GMNativeAd gMNativeAd) {
        return createAdInfo(gMNativeAd);
    }

    public static final GMNativeAdInfo createAdInfo(final GMNativeAd gMNativeAd) {
        return new GMNativeAdInfo() {
            @Override
            public String getActionText() {
                return gMNativeAd.getActionText();
            }

            @Override
            public int getAdImageMode() {
                return gMNativeAd.getAdImageMode();
            }

            @Override
            public String getDescription() {
                return gMNativeAd.getDescription();
            }

            @Override
            public GMAdDislike getDislikeDialog(Activity activity) {
                return gMNativeAd.getDislikeDialog(activity);
            }

            @Override
            public String getIconUrl() {
                return gMNativeAd.getIconUrl();
            }

            @Override
            public List<String> getImageList() {
                return gMNativeAd.getImageList();
            }

            @Override
            public String getImageUrl() {
                return gMNativeAd.getImageUrl();
            }

            @Override
            public int getInteractionType() {
                return gMNativeAd.getInteractionType();
            }

            @Override
            public GMNativeAdAppInfo getNativeAdAppInfo() {
                GMNativeAdAppInfo nativeAdAppInfo = gMNativeAd.getNativeAdAppInfo();
                Preconditions2.isSdkAtLeast18(nativeAdAppInfo, StringDecoder.decode(""));
                return nativeAdAppInfo;
            }

            @Override
            public String getSource() {
                return gMNativeAd.getSource();
            }

            @Override
            public double getStarRating() {
                return gMNativeAd.getStarRating();
            }

            @Override
            public String getTitle() {
                return gMNativeAd.getTitle();
            }

            @Override
            public boolean hasDislike() {
                return gMNativeAd.hasDislike();
            }

            @Override
            public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder mGMViewBinder) {
                Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(""));
                Preconditions2.checkNotNullParameter(container, StringDecoder.decode(""));
                Preconditions2.checkNotNullParameter(clickViews, StringDecoder.decode(""));
                gMNativeAd.registerView(activity, container, clickViews, creativeViews, mGMViewBinder);
            }

            @Override
            public GMAdDislike getDislikeDialog(Activity activity, Map<String, Object> map) {
                return gMNativeAd.getDislikeDialog(activity, map);
            }
        };
    }
}
