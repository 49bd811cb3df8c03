// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): a native/feed/draw ad type. Never handed out.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {
    int getECPM();

    void setBidEcpm(int ecpm);

    /** 1: app download. */
    int getInteractionType();

    /** 1: video, 2: single image, 3: image group. */
    int getMaterialType();

    String getAppName();

    String getAppIconUrl();

    String getAppPackageName();

    String getAdDescription();

    String getActionDescription();

    String getAdSourceLogoUrl(int style);

    List<KsImage> getImageList();

    View getVideoView(Context context, boolean autoPlayMuted);

    void setDownloadListener(KsAppDownloadListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup adView, List<View> clickViews,
            AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener);
    }
}
