// Stand-in for the closed Pangolin ad SDK (com.bytedance.sdk.openadsdk): a native ad. The stand-in SDK
// loads no ads, so no instance of it is ever handed out.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
