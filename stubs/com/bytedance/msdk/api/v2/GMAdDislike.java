// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the dislike dialog of an ad. The stand-in
// has no ad to dislike.
package com.bytedance.msdk.api.v2;

public interface GMAdDislike {
    void setDislikeCallback(GMDislikeCallback callback);

    void showDislikeDialog();
}
