// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): a template-rendered native ad. None is ever
// loaded.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

public interface ExpressResponse {

    int getStyleType();

    int getECPMLevel();

    void biddingSuccess(String price);

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);

    void render();

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdExposed();

        void onAdRenderFail(View adView, String reason, int errorCode);

        void onAdRenderSuccess(View adView, float width, float height);
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    interface ExpressAdDownloadWindowListener {
        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }
}
