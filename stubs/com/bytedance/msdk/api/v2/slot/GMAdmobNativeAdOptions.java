// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: AdMob-specific native ad options
// (none kept).
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
