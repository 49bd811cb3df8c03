package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdLoaderTest {

    /** The request fails before it is sent (no server URL here), so the listener hears code -1. */
    @Test
    public void anOfferRequestThatCannotBeSentFailsWithTheRequestError() throws Exception {
        AtomicInteger failed = new AtomicInteger();
        AtomicReference<SspAdOffer> loaded = new AtomicReference<>();
        new BaseAdLoader(RuntimeEnvironment.getApplication(), "p1", SspAdConstants.AD_TYPE.NATIVE_IMAGE)
                .loadSspAdOffer("p1", new IAdLoadListener() {
                    @Override
                    public void onSspOfferFailed(String msg, int code) {
                        failed.set(code);
                    }

                    @Override
                    public void onSspOfferLoaded(SspAdOffer ad) {
                        loaded.set(ad);
                    }
                });
        for (int i = 0; i < 100 && failed.get() == 0; i++) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.awaitTermination(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(-1, failed.get());
        assertNull(loaded.get());
    }
}
