// Stand-in for the closed Pangolin ad SDK (com.bytedance.sdk.openadsdk): a picture of an ad. No ad
// is loaded, so none is handed out.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
