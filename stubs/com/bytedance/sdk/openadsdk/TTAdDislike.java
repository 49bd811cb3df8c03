// Stand-in for the closed Pangolin ad SDK (com.bytedance.sdk.openadsdk): the "not interested"
// dialog of an ad. No ad is loaded, so it is never shown.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void showDislikeDialog();

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
