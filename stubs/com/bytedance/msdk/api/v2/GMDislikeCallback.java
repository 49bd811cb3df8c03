// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the answers of an ad's dislike dialog.
// The stand-in shows no ad, so nothing calls it.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
