package ads.sourcing.core.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdViewCallback;
import ad.mediation.core.model.AdStyle;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;
import app.mediation.ad.core.listener.AdEventListener;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    static final AdError2 NO_FILL = new AdError2("1001", "no fill");

    private final List<String> events = new ArrayList<>();
    private final List<Object[]> failures = new ArrayList<>();

    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdSlotInfo(AdSlotInfo slotInfo) {
            events.add("start");
        }

        @Override
        public void onAdResult(AdError2 err, AdSlotInfo slotInfo, boolean isFastReturn) {
            events.add("failed");
            failures.add(new Object[]{err, slotInfo, isFastReturn});
        }

        @Override
        public void onAdReady(AdBase base, boolean isTemplatRender) {
            events.add("ready");
        }
    };

    private AdBaseParameter parameter(String network, AdStyle style) {
        AdBaseParameter parameter = new AdBaseParameter();
        parameter.placementId = network;
        parameter.style = style;
        return parameter;
    }

    @Test
    public void anUnknownNetworkFailsAfterTheStartEventAndNothingIsLoading() {
        Context context = RuntimeEnvironment.getApplication();

        assertNull(AdLoader.load(context, parameter("no.such.Network", AdStyle.NATIVE), listener));

        assertEquals(List.of("start", "failed"), events);
        assertEquals(AdResultType.currentFilterId.code, ((AdError2) failures.get(0)[0]).code);
    }

    @Test
    public void aNetworksNoFillReachesTheListenerWithoutItsSlotOrFinishFlag() {
        Context context = RuntimeEnvironment.getApplication();

        BaseCustomNetWork network = AdLoader.load(context,
                parameter(NoFillNetwork.class.getName(), AdStyle.BANNER), listener);

        assertEquals(NoFillNetwork.class, network.getClass());
        assertEquals(List.of("start", "failed"), events);
        assertSame(NO_FILL, failures.get(0)[0]);
        assertNull(failures.get(0)[1]);
        assertEquals(false, failures.get(0)[2]);
    }

    public static final class NoFillNetwork extends BaseCustomNetWork<AdBaseParameter, AdViewCallback<?>> {
        @Override
        public String getSourceTag() {
            return "nofill";
        }

        @Override
        public String getSourceParseTag() {
            return "nofill";
        }

        @Override
        public boolean isSupport() {
            return true;
        }

        @Override
        public void loadAd(Context context, AdBaseParameter requestParams, AdViewCallback<?> loadCallback) {
            loadCallback.onAdResult(NO_FILL, new AdSlotInfo(), true);
        }

        @Override
        public void destroy() {
        }
    }
}
