/*
 * Builds the options for one ad slot request through a Builder whose fields hold the tag, ad kind,
 * timing and flags, and exposes them as AdSlotOptions. Ad count, priority and prefetch are fixed
 * rather than taken from the Builder.
 */
package adsdk.mediation.request.view;

import androidx.annotation.Nullable;

import adsdk.mediation.request.ad.AdSlotOptions;
import adsdk.mediation.request.model.AdRequestKind;

/**
 * Read-only AdSlotOptions view over a Builder; values are read live, so later Builder changes show
 * through.
 */
public class NativeAdSourceImpl implements AdSlotOptions {

    /**
     * Shared with the Builder and any other view built from it, not copied.
     */
    public Builder pageResult;

    public NativeAdSourceImpl(Builder builder) {
        this.pageResult = builder;
    }

    @Override
    public boolean isSupportDeepLink() {
        return Builder.isSupportDeepLink(pageResult);
    }

    @Override
    public AdRequestKind getAdSize() {
        return Builder.getAdObject(pageResult);
    }

    @Override
    @Nullable
    public String getTag() {
        return Builder.getTag(pageResult);
    }

    @Override
    public long getLoadTime() {
        return Builder.getLoadTime(pageResult);
    }

    @Override
    public boolean isEnabled() {
        return Builder.isEnabled(pageResult);
    }

    @Override
    public long getExpireTime() {
        return Builder.getExpireTime(pageResult);
    }

    @Override
    public int getAdCount() {
        // Always one ad per request, whatever the Builder holds.
        return 1;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isPrefetched() {
        return false;
    }

    /**
     * Fields are public and only supportDeepLink and enabled have fluent setters; the others
     * default to null, 0 or false unless assigned directly.
     */
    public static final class Builder {
        /**
         * Never set by a fluent setter, so getTag returns null unless assigned directly.
         */
        @Nullable
        public String tag;
        public AdRequestKind adObject;
        public long loadTime;
        public long expireTime;
        public boolean enabled;
        public boolean supportDeepLink;

        /**
         * The ad kind is the only value taken at construction; enabled and supportDeepLink start
         * false, times at 0.
         */
        public Builder(AdRequestKind adRequestKind) {
            this.adObject = adRequestKind;
        }

        public static boolean isSupportDeepLink(Builder builder) {
            return builder.supportDeepLink;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static long getLoadTime(Builder builder) {
            return builder.loadTime;
        }

        public static long getExpireTime(Builder builder) {
            return builder.expireTime;
        }

        public static AdRequestKind getAdObject(Builder builder) {
            return builder.adObject;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public final Builder setSupportDeepLink(boolean z) {
            this.supportDeepLink = z;
            return this;
        }

        /** Asks for the ad ahead of its show (the enabled flag that isEnabled reads). */
        public final Builder setPreload(boolean preload) {
            // Writes the same field as enabled, so a false preload makes isEnabled report false.
            this.enabled = preload;
            return this;
        }

        /**
         * Each call returns a new view over this same Builder, so changes made after building show
         * in every view.
         */
        public final NativeAdSourceImpl build() {
            return new NativeAdSourceImpl(this);
        }
    }
}
