// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: Baidu-specific request options (none kept).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
