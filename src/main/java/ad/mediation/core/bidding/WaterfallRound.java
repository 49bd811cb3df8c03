package ad.mediation.core.bidding;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.sourcing.core.ordering.BiddingResult;
import app.download.entry.AdSlotInfo;

/**
 * One round of the waterfall: the slots of one group load side by side, and each fill and failure
 * is handed to the loader. Under {@link LoadCallback#DEFAULT} a fill that is cheaper than the
 * round's best-priced slot is held until that slot has loaded or failed, so the best-priced ad
 * goes first; under {@link LoadCallback#ALTERNATE} every fill is handed on as it comes.
 */
public class WaterfallRound {

    /** How the round hands on its fills. */
    public enum LoadCallback {
        DEFAULT,
        ALTERNATE
    }

    public interface EventHandler {
        void onSlotFailed(@NonNull WaterfallRound album, @NonNull BiddingResult.Failed ref);

        void onSlotLoaded(@NonNull WaterfallRound album, @NonNull BiddingResult.Loaded source);
    }

    public final int slotCount;
    public final int groupIndex;
    public final LoadCallback policy;
    public final int selectedIndex;
    public final AdSlotInfo selectedSlot;
    public final int selectedWeight;
    public final String unitId;
    public final EventHandler handler;

    public long startTime;
    public int failedCount;
    public boolean selectedDone;
    public final List<BiddingResult.Loaded> held = new ArrayList<>();

    public WaterfallRound(int slotCount, int groupIndex, LoadCallback policy, int selectedIndex,
                     @NonNull AdSlotInfo selectedSlot, int selectedWeight, String unitId,
                     @NonNull EventHandler handler) {
        this.slotCount = slotCount;
        this.groupIndex = groupIndex;
        this.policy = policy;
        this.selectedIndex = selectedIndex;
        this.selectedSlot = selectedSlot;
        this.selectedWeight = selectedWeight;
        this.unitId = unitId;
        this.handler = handler;
    }

    public void start(Context context) {
        startTime = SystemClock.elapsedRealtime();
        failedCount = 0;
        selectedDone = false;
        held.clear();
    }

    public boolean isAllFailed() {
        return failedCount >= slotCount;
    }

    public void onSourceLoaded(@NonNull BiddingResult.Loaded source) {
        boolean selected = source.priority == selectedIndex;
        if (selected) selectedDone = true;
        if (policy == LoadCallback.DEFAULT && !selectedDone && source.getPrice() < selectedWeight) {
            held.add(source);
            return;
        }
        handler.onSlotLoaded(this, source);
        if (selected) releaseHeld();
    }

    public void onSourceFailed(@NonNull BiddingResult.Failed ref) {
        failedCount++;
        handler.onSlotFailed(this, ref);
        if (ref.priority == selectedIndex) {
            selectedDone = true;
            releaseHeld();
        }
    }

    /** Hands on the held fills, best price first. */
    private void releaseHeld() {
        List<BiddingResult.Loaded> sources = new ArrayList<>(held);
        held.clear();
        Collections.sort(sources);
        for (BiddingResult.Loaded source : sources) {
            handler.onSlotLoaded(this, source);
        }
    }
}
