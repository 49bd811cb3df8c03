/*
 * Describes a single static ad slot through the AdSlotOptions interface. The count is fixed at 1
 * and isEnabled at false, while every other getter reads a Builder field on each call. The builder
 * is held by reference, so values assigned to it after build() are visible. The mappings follow
 * the code rather than the names: for example, getPriority returns durationSec and getExpireTime
 * returns startTime.
 */
package adsdk.mediation.request.view;

import androidx.annotation.Nullable;

import adsdk.mediation.request.model.AdRequestKind;
import adsdk.mediation.request.ad.AdSlotOptions;

public class StaticAdAdapter implements AdSlotOptions {

    public Builder builder;

    public StaticAdAdapter(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getAdCount() {
        return 1;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public long getLoadTime() {
        return builder.timeoutMs;
    }

    @Override
    public boolean isPrefetched() {
        return builder.skippable;
    }

    @Override
    public long getExpireTime() {
        return builder.startTime;
    }

    @Override
    public int getPriority() {
        return builder.durationSec;
    }

    @Nullable
    @Override
    public String getTag() {
        // imageUrl is nullable and is returned as it is, with no empty-string fallback.
        return builder.imageUrl;
    }

    @Override
    public AdRequestKind getAdSize() {
        return builder.loader;
    }

    @Override
    public boolean isSupportDeepLink() {
        return builder.muted;
    }

    /**
     * Only the loader is passed to the constructor, and only muted has a setter. The remaining
     * fields are public and default to false, 0 or null until assigned.
     */
    public static final class Builder {

        public boolean skippable;
        public int durationSec;
        public long startTime;
        public long timeoutMs;
        @Nullable
        public String imageUrl;
        public AdRequestKind loader;
        public boolean muted;

        public Builder(AdRequestKind loader) {
            this.loader = loader;
        }

        public final StaticAdAdapter build() {
            return new StaticAdAdapter(this);
        }

        public final Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

    }
}
