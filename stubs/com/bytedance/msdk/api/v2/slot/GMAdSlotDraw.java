// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the options of a draw ad request (none
// kept: no request is sent).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotDraw {

    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setBidNotify(boolean notify) {
            return this;
        }

        public GMAdSlotDraw build() {
            return new GMAdSlotDraw();
        }
    }
}
