// Stand-in for the closed Pangolin ad SDK (com.bytedance.sdk.openadsdk): a draw (full-screen video feed) ad. The stand-in SDK
// loads no ads, so no instance of it is ever handed out.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
