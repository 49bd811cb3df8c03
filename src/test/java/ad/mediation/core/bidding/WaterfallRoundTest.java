package ad.mediation.core.bidding;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.bidding.BiddingPlatform;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.sourcing.core.ordering.BiddingResult;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;

@RunWith(RobolectricTestRunner.class)
public class WaterfallRoundTest {

    private final List<String> events = new ArrayList<>();

    private WaterfallRound round(WaterfallRound.LoadCallback policy) {
        // slot 1 is the round's best-priced slot (price 5)
        WaterfallRound album = new WaterfallRound(2, 0, policy, 1, new AdSlotInfo(), 5, "unit", new WaterfallRound.EventHandler() {
            @Override
            public void onSlotFailed(@NonNull WaterfallRound a, @NonNull BiddingResult.Failed ref) {
                events.add("failed " + ref.priority);
            }

            @Override
            public void onSlotLoaded(@NonNull WaterfallRound a, @NonNull BiddingResult.Loaded source) {
                events.add("loaded " + source.priority);
            }
        });
        album.start(RuntimeEnvironment.getApplication());
        return album;
    }

    @Test
    public void aCheaperFillWaitsForTheBestPricedSlotUnderTheDefaultPolicy() {
        WaterfallRound album = round(WaterfallRound.LoadCallback.DEFAULT);

        album.onSourceLoaded(new BiddingResult.Loaded(new AdBase(), false, BiddingPlatform.From.WATERFALL, 0));
        album.onSourceFailed(new BiddingResult.Failed(null, null, false, BiddingPlatform.From.WATERFALL, 1));

        assertEquals("[failed 1, loaded 0]", events.toString());
    }

    @Test
    public void everyFillIsHandedOnAtOnceUnderTheAlternatePolicy() {
        WaterfallRound album = round(WaterfallRound.LoadCallback.ALTERNATE);

        album.onSourceLoaded(new BiddingResult.Loaded(new AdBase(), false, BiddingPlatform.From.WATERFALL, 0));
        album.onSourceFailed(new BiddingResult.Failed(null, null, false, BiddingPlatform.From.WATERFALL, 1));

        assertEquals("[loaded 0, failed 1]", events.toString());
    }
}
