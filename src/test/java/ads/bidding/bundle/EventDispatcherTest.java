package ads.bidding.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @After
    public void dropListener() {
        BiddingEventRelay.setListener(null);
    }

    @Test
    public void anEventIsSentOffTheCallerThreadAndItsBundleIsReleased() throws Exception {
        CountDownLatch sent = new CountDownLatch(1);
        int[] sentType = new int[1];
        Thread caller = Thread.currentThread();
        Thread[] sender = new Thread[1];
        BiddingEventRelay.setListener((eventType, bundle) -> {
            sentType[0] = eventType;
            sender[0] = Thread.currentThread();
            sent.countDown();
        });
        BaseEvent event = new BaseEvent(84020341);

        EventDispatcher.dispatch(event);

        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals(84020341, sentType[0]);
        assertTrue(sender[0] != caller);
        for (int i = 0; i < 50 && event.bundle != null; i++) {
            Thread.sleep(20);
        }
        assertNull(event.bundle);
    }
}
