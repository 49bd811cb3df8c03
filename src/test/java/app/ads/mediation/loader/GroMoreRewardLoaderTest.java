package app.ads.mediation.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.nativeloader.GmRewardAdapter;
import app.ad.loader.listener.AdShowHelper;
import app.ad.loader.listener.AdSpec;
import app.ads.core.impl.ActivityStack;
import app.ads.loader.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class GroMoreRewardLoaderTest {

    @Test
    public void aRewardRequestFailsAtItsTimeLimitWhileGroMoreHasNoConfig() throws Exception {
        ActivityStack.current().push(Robolectric.buildActivity(Activity.class).setup().get());
        int[] failures = {0};
        new GroMoreRewardAdLoader().request(new AdSpec("sdk", "reward_slot", "scene", 0L, 30L),
                new LoadCallback<AdShowHelper>() {
                    @Override public void onSuccess(AdShowHelper ad) {}
                    @Override public void onFailure() { failures[0]++; }
                });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures[0]);
    }

    @Test
    public void aRewardAdThatIsNotReadyReportsAnErrorWhenShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GmRewardAdapter ad = new GmRewardAdapter(new GMRewardAd(activity, "reward_slot"),
                new AdSpec("sdk", "reward_slot", "scene", 0L, null));
        int[] errors = {0};
        ad.setListener(new AdListener() {
            @Override public void onError() { errors[0]++; }
            @Override public void onAdImpression() {}
            @Override public void onAdClicked() {}
            @Override public void onAdDismissed() {}
        });
        ad.show(null);
        assertEquals(1, errors[0]);
    }
}
