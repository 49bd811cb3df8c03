package org.lorvaria.mediation.bidding;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import app.common.util.StringDecoder;
import app.store.sync.CloudConfigStore;

/**
 * Priorities the cloud config gives to ad sources and to the two kinds of source (waterfall or
 * bidding group), for ordering sources that arrive together. A higher number goes first. Without
 * a config every source has priority 0, and bidding-group sources go before waterfall ones.
 */
public final class BiddingCloudController {

    /** The cloud config file that holds the priorities. */
    public static final String CONFIG_FILE = StringDecoder.decode("");

    private BiddingCloudController() {
    }

    /** An ad source as named in the config (its source name). */
    public static final class AdSourcePriority {
        @NonNull
        public final String sourceName;

        private AdSourcePriority(@NonNull String sourceName) {
            this.sourceName = sourceName;
        }

        /** Absent for an empty name. */
        @NonNull
        public static Optional<AdSourcePriority> parse(@NonNull String sourceName) {
            if (Strings.isNullOrEmpty(sourceName)) {
                return Optional.absent();
            }
            return Optional.of(new AdSourcePriority(sourceName));
        }
    }

    public enum TypePriority {
        PRIORITY_WATERFALL(1),
        PRIORITY_BIDDING_GROUP(2);

        public final int defaultValue;

        TypePriority(int defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static int getSourcePriority(@NonNull AdSourcePriority source) {
        return readInt(source.sourceName, 0);
    }

    public static int getTypePriority(@NonNull TypePriority type) {
        return readInt(type.name(), type.defaultValue);
    }

    private static int readInt(String key, int defaultValue) {
        String value = CloudConfigStore.getCloudValue(CONFIG_FILE, key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
