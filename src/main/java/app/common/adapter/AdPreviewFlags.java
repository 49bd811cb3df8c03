/*
 * Holds two global static flags, preview mode and test mode, and a Companion that reads and writes
 * them and decides whether an ad source may be shown. The two checks differ only in which flags
 * open the gate: isAllowed accepts either flag, while isAllowedForPreview accepts only preview
 * mode. Both also refuse a null source, the ad-free state from CacheHolder, and any source
 * AdContext.isIgnored reports. The flags are plain static fields, so a value set through the
 * Companion or the static setters is seen by every caller.
 */
package app.common.adapter;

import ad.flow.nativead.CacheHolder;
import app.data.source.ads.config.context.AdContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdPreviewFlags {
    public static boolean previewMode;
    public static boolean testMode;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public final void setTestMode(boolean testMode) {
            AdPreviewFlags.setTestMode(testMode);
        }

        /**
         * Checks run from cheapest to most specific, and any failing check returns false before
         * AdContext is consulted.
         */
        public final boolean isAllowed(String source) {
            if (source == null) return false;
            if (CacheHolder.getInstance().isAdFree()) return false;
            if (!isPreviewMode() && !isTestMode()) return false;
            return !AdContext.isIgnored(source);
        }

        public final void setPreview(boolean isPreview) {
            AdPreviewFlags.setPreviewMode(isPreview);
        }

        /**
         * Stricter than isAllowed: test mode alone is not enough here.
         */
        public final boolean isAllowedForPreview(String source) {
            if (source == null) return false;
            if (CacheHolder.getInstance().isAdFree()) return false;
            if (!isPreviewMode()) return false;
            return !AdContext.isIgnored(source);
        }

        public final boolean isPreviewMode() {
            return AdPreviewFlags.isPreviewMode();
        }

        public final boolean isTestMode() {
            return AdPreviewFlags.isTestMode();
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnCloseCallback {
        void onClose();
    }

    public static final void setTestMode(boolean testMode) {
        AdPreviewFlags.testMode = testMode;
    }

    public static final void setPreviewMode(boolean isPreview) {
        AdPreviewFlags.previewMode = isPreview;
    }

    public static final boolean isPreviewMode() {
        return previewMode;
    }

    public static final boolean isTestMode() {
        return testMode;
    }
}
