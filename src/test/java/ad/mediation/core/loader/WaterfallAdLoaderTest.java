package ad.mediation.core.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ad.callback.AdViewLoadErrorListener;
import ad.loader.base.AdSourceLoader;
import ad.loader.base.RemoteFetcher;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.core.model.AdStyle;
import ad.mediation.core.pool.bid.AdPools;
import adsdk.mediation.request.ad.AdSlotOptions;
import adsdk.mediation.request.model.AdRequestKind;
import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.AdSlotRequestOptions;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.loader.AdSlotLoader;
import app.config.strategy.AdStrategyConfig;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;
import app.mediation.ad.core.listener.AdBase;

/** The waterfall as the slot loader AdSlotLoader runs it, over ad networks that fill nothing. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallAdLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private AdStrategyConfig strategy;

    @Before
    public void setUp() {
        strategy = AdStrategyConfig.instance;
    }

    @After
    public void tearDown() {
        AdStrategyConfig.instance = strategy;
        AdPools.pools.clear();
    }

    @Test
    public void aLevelWhoseSlotsAllFailHandsOnToTheNextAndTheLastFailureEndsTheLoad() {
        Slot slot = new Slot(context);
        Recorder recorder = new Recorder();
        slot.setListener(recorder);
        ConfigRecord record = new ConfigRecord("req");
        // first level: two groups, one slot of each is asked at once; then the second level
        record.groups = Arrays.asList(Arrays.asList(group(slotInfo("a", 5)), group(slotInfo("b", 9))),
                Collections.singletonList(group(slotInfo("c", 1))));

        slot.requestAd(record);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("a", "b", "c"), recorder.slots);
        assertEquals(1, recorder.finals);
        assertEquals(AdResultType.currentFilterId.code, recorder.last.code);
        assertSame(recorder.failures.get(2), recorder.last);
        assertFalse(slot.isBusy());
    }

    @Test
    public void aConfigWithoutGroupsFailsAtOnce() {
        Slot slot = new Slot(context);
        Recorder recorder = new Recorder();
        slot.setListener(recorder);

        slot.requestAd(new ConfigRecord("req"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdResultType.EMPTY_AD_LIST.code, recorder.last.code);
        assertFalse(slot.isBusy());
    }

    private static AssetGroup group(AdSlotInfo... slots) {
        AssetGroup group = new AssetGroup(0, 0);
        group.setItems(new ArrayList<>(Arrays.asList(slots)));
        return group;
    }

    private static AdSlotInfo slotInfo(String id, int price) {
        AdSlotInfo info = new AdSlotInfo();
        info.slotId = id;
        info.key = id;
        info.setWeight(price);
        return info;
    }

    static final class Recorder implements AdViewLoadErrorListener {
        final List<AdError2> failures = new ArrayList<>();
        final List<String> slots = new ArrayList<>();
        AdError2 last;
        int finals;

        @Override
        public void setErrorListener(@NonNull AdError2 e) {
            finals++;
            last = e;
        }

        @Override
        public void onAdLoaded(ad.mediation.base.BaseAdView bav, boolean singleMode) {
        }

        @Override
        public void onAdClicked(AdSlotInfo slotInfo) {
        }

        @Override
        public void onAdLoadFailed(AdError2 error, AdSlotInfo slotInfo) {
            failures.add(error);
            slots.add(slotInfo == null ? null : slotInfo.slotId);
        }
    }

    static final class Slot extends AdSlotLoader<AdSlotOptions, FullScreenAd> {
        Slot(Context context) {
            super(context, "home_native", new AdSlotRequestOptions(new AdSlotRequestOptions.Builder(AdRequestKind.NATIVE)));
        }

        @Override
        public AdSourceLoader createLoader(Context context, AdSlotOptions option, @NonNull AdBaseParameter config) {
            return new RemoteFetcher.FetchRunner(context, (AdSlotRequestOptions) option, config);
        }

        @Override
        public void fillConfig(AdBaseParameter config, AdSlotOptions option) {
            config.style = AdStyle.NATIVE;
        }

        @Override
        public app.ads.core.AdStyle getStyle() {
            return app.ads.core.AdStyle.TITLE;
        }

        @Override
        public FullScreenAd findAd(AdBase target) {
            return null;
        }
    }
}
