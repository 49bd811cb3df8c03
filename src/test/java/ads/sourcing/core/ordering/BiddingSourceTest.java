package ads.sourcing.core.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MultiFetcher;
import app.download.entry.AdItem;

@RunWith(RobolectricTestRunner.class)
public class BiddingSourceTest {

    @Test
    public void aBiddingItemWhoseNetworkCannotLoadFailsWithTheItemsIdentity() {
        AdItem item = new AdItem(7L, 8L, "home_inter", "type-key", 2, "enc", "dec",
                app.sdk.ads.core.AdStyle.STYLE_0);
        AdBaseParameter parameter = new AdBaseParameter();
        parameter.unitId = "unit-1";
        parameter.placementId = "";
        parameter.style = AdStyle.INTERSTITIAL;
        BiddingSource source = new BiddingSource(RuntimeEnvironment.getApplication(), it -> parameter, item, 5);
        List<BiddingResult.Failed> failures = new ArrayList<>();

        source.fetch(new MultiFetcher.Listener2<BiddingResult.Loaded, BiddingResult.Failed>() {
            @Override
            public void onResponse(MultiFetcher.Source<? extends BiddingResult.Loaded, ? extends BiddingResult.Failed> s, BiddingResult.Loaded loaded) {
                throw new AssertionError("no network can load");
            }

            @Override
            public void onFailure(MultiFetcher.Source<? extends BiddingResult.Loaded, ? extends BiddingResult.Failed> s, BiddingResult.Failed failed) {
                assertSame(source, s);
                failures.add(failed);
            }
        }, false);

        assertEquals(1, failures.size());
        BiddingResult.Failed failed = failures.get(0);
        assertEquals(5, failed.priority);
        assertEquals("unit-1", failed.unitId);
        assertEquals("dec", failed.adId);
        assertEquals("type-key", failed.slotId);
        assertEquals("home_inter", failed.placement);
        assertEquals(Long.valueOf(7L), parameter.loadTime);
        assertEquals(AdStatusCode.LOADING, parameter.status);
    }
}
