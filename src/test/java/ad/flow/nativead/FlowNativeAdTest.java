package ad.flow.nativead;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.mediation.request.view.NativeAdPresenter;

@RunWith(RobolectricTestRunner.class)
public class FlowNativeAdTest {

    @Test
    public void aFeedAdSlotThatNoNetworkFillsStaysEmptyAndTellsNoListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<NativeAdPresenter> loaded = new ArrayList<>();
        FlowNativeAd flowAd = new FlowNativeAd(activity, 71, "template_feed_unit", "template_feeds_page");
        flowAd.setAdLoadedListener(loaded::add);

        flowAd.loadFlowNativeAd("template_feed_unit", flowAd.getPositionId());

        assertFalse(flowAd.isLoaded);
        assertNull(flowAd.getCurrentAd());
        assertNull(EntryCache.get(flowAd.getPositionId()));
        assertTrue(loaded.isEmpty());
    }
}
