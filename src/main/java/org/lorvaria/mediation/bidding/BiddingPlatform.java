package org.lorvaria.mediation.bidding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.ArrayList;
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

    /** Hears the source that won a competition. */
    public interface WinListener {
        void onWin(@NonNull BiddingResult.Loaded winner);
    }

    /** Whether the current load has bidding sources. */
    public boolean enabled;
    /** Whether the bidding sources of the current load have all answered. */
    public boolean settled;
    @Nullable
    public AdEventReceiver.Candidates best;
    public final List<Runnable> waiting = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        settled = false;
        best = null;
        waiting.clear();
    }

    /** The answers of the bidding sources (fills and failures): settled, and waiting competitions run. */
    public void setResults(@NonNull Object[] results) {
        List<BiddingResult.Loaded> loaded = new ArrayList<>();
        List<BiddingResult.Failed> failed = new ArrayList<>();
        for (Object result : results) {
            if (result instanceof BiddingResult.Loaded) loaded.add((BiddingResult.Loaded) result);
            else if (result instanceof BiddingResult.Failed) failed.add((BiddingResult.Failed) result);
        }
        best = settle(loaded, failed);
        settled = true;
        List<Runnable> runs = new ArrayList<>(waiting);
        waiting.clear();
        for (Runnable run : runs) run.run();
    }

    /** The settled bids while their best fill is unused. */
    @NonNull
    public Optional<AdEventReceiver.Candidates> getBestResult() {
        if (!settled || best == null || !best.getTop().isPresent()) return Optional.absent();
        return Optional.of(best);
    }

    /** The best fill of these bids is taken and is not offered again. */
    public static void markUsed(@NonNull AdEventReceiver.Candidates candidates) {
        candidates.setTop(null);
    }

    /**
     * Lets a waterfall fill (may be null) compete with the best unused bid once the bids are in:
     * the higher price wins and every fill taking part is told the outcome. Without bidding the
     * waterfall fill wins alone; with no fill at all onNone runs.
     */
    public void compete(String unitId, @Nullable BiddingResult.Loaded source,
                        @NonNull WinListener onWin, @NonNull Runnable onNone) {
        if (enabled && !settled) {
            waiting.add(() -> compete(unitId, source, onWin, onNone));
            return;
        }
        List<BiddingResult.Loaded> loaded = new ArrayList<>();
        if (source != null) loaded.add(source);
        Optional<AdEventReceiver.Candidates> bids = getBestResult();
        BiddingResult.Loaded bid = bids.isPresent() ? bids.get().getTop().get() : null;
        if (bid != null) loaded.add(bid);
        if (loaded.isEmpty()) {
            onNone.run();
            return;
        }
        BiddingResult.Loaded winner = loaded.size() == 1 ? loaded.get(0)
                : settleAndNotify(loaded, new ArrayList<>()).getTop().get();
        if (winner == bid) markUsed(bids.get());
        onWin.onWin(winner);
    }
}
