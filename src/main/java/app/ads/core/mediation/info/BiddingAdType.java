package app.ads.core.mediation.info;

import app.ads.core.impl.common.AdResultType;

/**
 * Request types of the ad request report.
 */
public final class BiddingAdType {

    private BiddingAdType() {
    }

    public static final class Format {
        /** The type of a request that filled: only its report says whether the ad came preloaded. */
        public static final String VALUE = AdResultType.OK.code;

        private Format() {
        }
    }
}
