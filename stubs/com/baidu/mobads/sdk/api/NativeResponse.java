// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): a self-rendered native (feed) ad. None is
// ever loaded.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {

    boolean isNeedDownloadApp();

    String getIconUrl();

    String getImageUrl();

    String getTitle();

    String getDesc();

    String getAdMaterialType();

    int getECPMLevel();

    void biddingSuccess(String price);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdUnionClick();

        void onAdClick();

        void onADStatusChanged();
    }

    enum MaterialType {
        NORMAL("normal"),
        VIDEO("video"),
        HTML("html");

        private final String value;

        MaterialType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
