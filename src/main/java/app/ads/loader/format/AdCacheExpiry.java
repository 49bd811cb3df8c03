package app.ads.loader.format;

/**
 * Ad format helpers used when an ad load is reported.
 */
public final class AdCacheExpiry {

    public static final Companion Companion = new Companion();

    private AdCacheExpiry() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The time value reported for an ad whose cache lives ttl milliseconds: the moment it expires.
         */
        public long forTtl(long ttl) {
            return System.currentTimeMillis() + ttl;
        }
    }
}
