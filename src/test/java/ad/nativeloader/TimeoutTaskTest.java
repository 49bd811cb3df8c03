package ad.nativeloader;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.loader.AdErrorCodes;

@RunWith(RobolectricTestRunner.class)
public class TimeoutTaskTest {

    @Test
    public void aSplashNotShownInTimeIsReportedAsAShowFailure() {
        List<AdError> failures = new ArrayList<>();
        GMSplashAdListener listener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFail(AdError adError) {
                failures.add(adError);
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdDismiss() {
            }
        };

        new TimeoutTask(listener).run();

        assertEquals(1, failures.size());
        assertEquals(AdErrorCodes.SPLASH_TIMEOUT.getCode(), failures.get(0).code);
        assertEquals(AdErrorCodes.SPLASH_TIMEOUT.getMessage(), failures.get(0).message);
    }
}
