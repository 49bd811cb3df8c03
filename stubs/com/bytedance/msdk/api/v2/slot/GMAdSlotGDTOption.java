// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: GDT-specific request options (none kept).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
