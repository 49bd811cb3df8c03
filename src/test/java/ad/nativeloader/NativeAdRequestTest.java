package ad.nativeloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.mediation.nativeloader.network.NativeAdSize;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import app.ads.core.impl.ActivityStack;
import app.ads.mediation.loader.AdListener;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRequestTest {

    @Test
    public void aNativeAdRequestFailsAtItsTimeLimitWhileGroMoreHasNoConfig() throws Exception {
        ActivityStack.current().push(Robolectric.buildActivity(Activity.class).setup().get());
        int[] loaded = {0};
        int[] failures = {0};
        RequestSender.INSTANCE.createNativeAdView("gm-native", new NativeAdSize(1, 600, 340), "am-native", "gm-native",
                30L, true,
                ad -> { loaded[0]++; return Unit.INSTANCE; },
                () -> { failures[0]++; return Unit.INSTANCE; });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loaded[0]);
        assertEquals(1, failures[0]);
    }

    @Test
    public void takingARenderedNativeAdOutOfItsContainerDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdAdapter ad = new NativeAdAdapter(new GMNativeAd(),
                new NativeAdConfig(new NativeAdSize(1, 600, 340), "sdk", "gm-native", "scene", 0L, null));
        int[] dismissed = {0};
        ad.setListener(new AdListener() {
            @Override public void onAdImpression() {}
            @Override public void onAdClicked() {}
            @Override public void onAdDismissed() { dismissed[0]++; }
        });
        FrameLayout container = new FrameLayout(activity);
        ad.showInActivity(container, activity);
        assertEquals(1, container.getChildCount());

        container.removeAllViews();
        assertEquals(1, dismissed[0]);
    }
}
