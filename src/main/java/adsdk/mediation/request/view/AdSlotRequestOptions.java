/*
 * Exposes a Builder's settings through the AdSlotOptions interface, with each getter reading one
 * builder field on every call. The instance keeps a reference to its builder rather than a copy,
 * so fields changed after build() show up in later getter calls. The interface names and the field
 * names differ: getAdCount reads priority, isPrefetched reads showTitle, getTag reads deepLinkUrl,
 * isSupportDeepLink reads trackImpressions, getExpireTime reads refreshIntervalMs and getLoadTime
 * reads timeoutMs.
 */
package adsdk.mediation.request.view;

import androidx.annotation.Nullable;

import adsdk.mediation.request.model.AdRequestKind;
import adsdk.mediation.request.ad.AdSlotOptions;

public class AdSlotRequestOptions implements AdSlotOptions {

    public Builder builder;

    public AdSlotRequestOptions(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getAdCount() {
        return builder.priority;
    }

    @Override
    public boolean isEnabled() {
        return builder.enabled;
    }

    @Override
    public long getLoadTime() {
        return builder.timeoutMs;
    }

    @Override
    public boolean isPrefetched() {
        return builder.showTitle;
    }

    @Override
    public AdRequestKind getAdSize() {
        return builder.loader;
    }

    @Nullable
    @Override
    public String getTag() {
        return builder.deepLinkUrl;
    }

    @Override
    public boolean isSupportDeepLink() {
        return builder.trackImpressions;
    }

    @Override
    public long getExpireTime() {
        return builder.refreshIntervalMs;
    }

    @Override
    public int getPriority() {
        // Returns 0 whatever the builder holds. setPriority feeds getAdCount, not this method.
        return 0;
    }

    public int getPadding() {
        return builder.padding;
    }

    public int getSpacing() {
        return builder.spacing;
    }

    public int getColumnCount() {
        return builder.columnCount;
    }

    public int getRows() {
        return builder.rows;
    }

    public boolean isAutoRefresh() {
        return builder.autoRefresh;
    }

    public static final class Builder {

        public boolean enabled = false;
        /**
         * The refresh interval defaults to 20000 ms, which is 20 s. Impressions are tracked by
         * default. priority starts at 1, so getAdCount reports 1 unless setPriority changes it.
         */
        public long refreshIntervalMs = 20000L;
        public boolean trackImpressions = true;
        public AdRequestKind loader;
        public int spacing;
        public int rows;
        public boolean showTitle;
        public int columnCount;
        public boolean autoRefresh;
        public long timeoutMs;
        @Nullable
        public String deepLinkUrl;
        public int padding;
        public int priority = 1;

        /**
         * Only the loader is required. setPriority, setColumns and setRows can be chained, while
         * the other values are assigned through the public fields before build().
         */
        public Builder(AdRequestKind loader) {
            this.loader = loader;
        }

        public final AdSlotRequestOptions build() {
            return new AdSlotRequestOptions(this);
        }

        public final Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public final Builder setColumns(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public final Builder setRows(int rows) {
            this.rows = rows;
            return this;
        }

    }
}
