package org.lorvaria.mediation.bidding;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;

/**
 * Settles one round of bidding: of the sources that filled, the one with the highest price wins;
 * every other source is told why it lost.
 */
public final class BiddingPlatform {

    /** Where a source of the round came from. */
    public enum From {
        /** A source of the unit's waterfall, ranked by its configured price. */
        WATERFALL,
        /** A source of the bidding group, ranked by the price it bid. */
        BIDDING_GROUP
    }

    /** The outcome of one filled source in the round. */
    public enum Reason {
        WIN,
        LOWER_PRICE
    }

    /**
     * Orders the filled sources by price (highest first), names the top one the winner and the
     * others outbid, and keeps the failures alongside.
     */
    @NonNull
    public AdEventReceiver.Candidates settle(@NonNull Collection<BiddingResult.Loaded> loaded,
                                             @NonNull List<BiddingResult.Failed> failed) {
        AdEventReceiver.Candidates candidates = new AdEventReceiver.Candidates();
        TreeSet<BiddingResult.Loaded> sources = new TreeSet<>(loaded);
        TreeMap<BiddingResult.Loaded, Reason> reasons = new TreeMap<>();
        BiddingResult.Loaded top = sources.isEmpty() ? null : sources.first();
        for (BiddingResult.Loaded source : sources) {
            reasons.put(source, source == top ? Reason.WIN : Reason.LOWER_PRICE);
        }
        candidates.setTop(top);
        candidates.setSources(sources);
        candidates.setReasons(reasons);
        candidates.setResults(failed);
        return candidates;
    }

    /**
     * Settles the round and tells each filled ad the outcome; the winner is handed back.
     */
    @NonNull
    public AdEventReceiver.Candidates settleAndNotify(@NonNull Collection<BiddingResult.Loaded> loaded,
                                                      @NonNull List<BiddingResult.Failed> failed) {
        AdEventReceiver.Candidates candidates = settle(loaded, failed);
        for (BiddingResult.Loaded source : candidates.getSources().get()) {
            source.getAd().onReceive(candidates);
        }
        return candidates;
    }
}
