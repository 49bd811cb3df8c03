// Stand-in for the closed Pangolin ad SDK (com.bytedance.sdk.openadsdk): the SDK's manager, which
// hands out ad loaders that load nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
