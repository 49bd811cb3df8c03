// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: clicks and impressions of a shown draw
// ad. The stand-in shows none.
package com.bytedance.msdk.api.v2.ad.draw;

public interface GMDrawAdListener {
    void onAdClick();

    void onAdShow();
}
