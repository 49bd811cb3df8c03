package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SspRewardAdLoaderTest {

    @Test
    public void aRewardLoadEndsInLoadFailedWithTheRequestError() throws Exception {
        AtomicInteger failed = new AtomicInteger();
        new SspRewardAdLoader(RuntimeEnvironment.getApplication(), "pos", "p1").load(new IRewardAdLoadListener() {
            @Override
            public void loadSuccess(SspRewardAd ad) {
            }

            @Override
            public void loadFailed(String msg, int code) {
                failed.set(code);
            }
        });
        for (int i = 0; i < 100 && failed.get() == 0; i++) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.awaitTermination(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(-1, failed.get());
    }
}
