// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): the request of an ad placement; kept, sent nowhere.
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    public static class Builder {
        public Builder setPlacementId(String placementId) {
            return this;
        }

        public Builder setSize(float width, float height) {
            return this;
        }

        public Builder setCloseHide(boolean hide) {
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            return this;
        }

        public Builder setSkipTime(int seconds) {
            return this;
        }

        public Builder setSplashAdClickAreaType(int type) {
            return this;
        }

        public JadPlacementParams build() {
            return new JadPlacementParams();
        }
    }
}
