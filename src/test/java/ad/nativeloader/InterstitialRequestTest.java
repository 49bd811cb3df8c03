package ad.nativeloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.splash2.AdPlacement;
import app.ads.core.impl.ActivityStack;
import app.ads.core.loader.AdListener;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class InterstitialRequestTest {

    @Test
    public void anInterstitialRequestFailsAtItsTimeLimitWhileGroMoreHasNoConfig() throws Exception {
        ActivityStack.current().push(Robolectric.buildActivity(Activity.class).setup().get());
        int[] loaded = {0};
        int[] failures = {0};
        RequestSender.INSTANCE.requestInterstitialAd("gm-home", "am-home", "gm-home", 30L, true,
                ad -> { loaded[0]++; return Unit.INSTANCE; },
                () -> { failures[0]++; return Unit.INSTANCE; });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loaded[0]);
        assertEquals(1, failures[0]);
    }

    @Test
    public void anInterstitialThatIsNotReadyTellsItsListenerItFailedWhenShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MsdkInterstitialAdapter ad = new MsdkInterstitialAdapter(new GMInterstitialFullAd(activity, "gm-home"),
                new AdPlacement("sdk", "gm-home", "scene", 0L, null));
        int[] failed = {0};
        ad.setListener(new AdListener() {
            @Override public void onFailed() { failed[0]++; }
            @Override public void onAdImpression() {}
            @Override public void onAdClicked() {}
            @Override public void onAdDismissed() {}
        });
        ad.load();
        assertEquals(1, failed[0]);
    }
}
