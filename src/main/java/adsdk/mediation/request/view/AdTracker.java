/*
 * Bundles tracking settings made through a Builder and read back through getters that consult the
 * builder reference the instance holds. getUrl turns a null or empty url into an empty string, and
 * isAllowed defers to an optional Checker.
 */
package adsdk.mediation.request.view;

import android.text.TextUtils;

public class AdTracker {

    public Builder builder;

    public AdTracker(Builder builder) {
        this.builder = builder;
    }

    public String getUrl() {
        return TextUtils.isEmpty(builder.url) ? "" : builder.url;
    }

    public boolean isVerbose() {
        return builder.verbose;
    }

    public boolean isStrictMode() {
        return builder.strictMode;
    }


    public boolean isAllowed() {
        // With no checker set this returns true. Otherwise the checker runs on every call, so its
        // answer can change from one call to the next.
        return builder.checker == null || builder.checker.check();
    }

    public interface Checker {
        boolean check();
    }

    public static final class Builder {

        public String url;
        /**
         * verbose starts true and strictMode starts false.
         */
        public boolean verbose = true;
        public boolean strictMode = false;
        public Checker checker;

        public final AdTracker build() {
            return new AdTracker(this);
        }

        // The value is not stored.
        public final Builder setRetryCount(int retryCount) {
            return this;
        }

        // The value is not stored.
        public final Builder setVerbose(boolean value) {
            return this;
        }

        public final Builder setChecker(Checker checker) {
            this.checker = checker;
            return this;
        }

    }

}
