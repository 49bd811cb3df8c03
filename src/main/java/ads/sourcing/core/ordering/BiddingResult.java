package ads.sourcing.core.ordering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import org.lorvaria.mediation.bidding.BiddingPlatform;

import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;

/**
 * What one ad source brought to a bidding round: a filled ad with its price, or a failure.
 */
public final class BiddingResult {

    private BiddingResult() {
    }

    /**
     * A filled ad. Results order by price, highest first; at equal price the source with the
     * higher priority comes first, then the earlier result.
     */
    public static final class Loaded implements Comparable<Loaded> {
        private static int counter;

        @NonNull
        public final AdBase ad;
        public final boolean isCache;
        @NonNull
        public final BiddingPlatform.From from;
        public final int priority;
        private final int order;

        public Loaded(@NonNull AdBase ad, boolean isCache, @NonNull BiddingPlatform.From from, int priority) {
            this.ad = ad;
            this.isCache = isCache;
            this.from = from;
            this.priority = priority;
            synchronized (Loaded.class) {
                this.order = counter++;
            }
        }

        @NonNull
        public AdBase getAd() {
            return ad;
        }

        /** The price of this fill, as the network adapters read it after the round. */
        @NonNull
        public Optional<Integer> getEcpm() {
            return Optional.of(getPrice());
        }

        /** Whether this fill is the ad of the given network ad (unit, loader, native or splash). */
        public boolean matches(@Nullable Object producer) {
            return producer != null && (producer == ad || producer == ad.adUnit
                    || producer == ad.adLoader || producer == ad.nativeAd || producer == ad.splashAd);
        }

        /** The price the source is ranked at: its bid when it bids, else its configured price. */
        public int getPrice() {
            if (ad.isBiddingSupported()) {
                return ad.getBiddingECPM().or(0);
            }
            return ad.eCPM().or(0);
        }

        @Override
        public int compareTo(@NonNull Loaded other) {
            int byPrice = Integer.compare(other.getPrice(), getPrice());
            if (byPrice != 0) {
                return byPrice;
            }
            int byPriority = Integer.compare(other.priority, priority);
            if (byPriority != 0) {
                return byPriority;
            }
            return Integer.compare(order, other.order);
        }

        @Override
        public String toString() {
            return from + ":" + ad.getSourceTag() + "@" + getPrice();
        }
    }

    /** A source that brought no ad. */
    public static final class Failed {
        @Nullable
        public final AdError2 error;
        @Nullable
        public final AdSlotInfo slotInfo;
        public final boolean isCache;
        @NonNull
        public final BiddingPlatform.From from;
        public final int priority;
        public String unitId;
        public String adId;
        public String slotId;
        public String placement;

        public Failed(@Nullable AdError2 error, @Nullable AdSlotInfo slotInfo, boolean isCache,
                      @NonNull BiddingPlatform.From from, int priority) {
            this.error = error;
            this.slotInfo = slotInfo;
            this.isCache = isCache;
            this.from = from;
            this.priority = priority;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public void setPlacement(String placement) {
            this.placement = placement;
        }

        @Override
        public String toString() {
            return from + ":" + unitId + "/" + slotId + " " + (error == null ? "" : error.code);
        }
    }
}
