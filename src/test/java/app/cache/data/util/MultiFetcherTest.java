package app.cache.data.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MultiFetcherTest {

    /** Fails until the shared attempt count reaches succeedOn, then answers its name. */
    static final class FlakySource implements MultiFetcher.Source<String, String> {
        final String name;
        final int retries;
        final int succeedOn;
        final AtomicInteger attempts;

        FlakySource(String name, int retries, int succeedOn, AtomicInteger attempts) {
            this.name = name;
            this.retries = retries;
            this.succeedOn = succeedOn;
            this.attempts = attempts;
        }

        @Override
        public void fetch(@NonNull MultiFetcher.Listener2<? super String, ? super String> listener,
                boolean checkRetry) {
            if (attempts.incrementAndGet() >= succeedOn) {
                listener.onResponse(this, name);
            } else {
                listener.onFailure(this, name + " failed");
            }
        }

        @NonNull
        @Override
        public MultiFetcher.Source<String, String> copy() {
            return new FlakySource(name, retries, succeedOn, attempts);
        }

        @Override
        public int getCount() {
            return retries;
        }
    }

    @Test
    public void aFailingSourceIsRetriedAndTheResultsKeepTheSourceOrder() {
        AtomicInteger flakyAttempts = new AtomicInteger();
        MultiFetcher fetcher = new MultiFetcher(
                new FlakySource("flaky", 2, 2, flakyAttempts),
                new FlakySource("steady", 0, 1, new AtomicInteger()));
        Object[][] completed = new Object[1][];

        fetcher.fetch(results -> completed[0] = results);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new Object[]{"flaky", "steady"}, completed[0]);
        assertEquals(2, flakyAttempts.get());
    }

    @Test
    public void aSourceOutOfRetriesCompletesWithItsLastFailure() {
        AtomicInteger attempts = new AtomicInteger();
        MultiFetcher fetcher = new MultiFetcher(new FlakySource("never", 1, 100, attempts));
        Object[][] completed = new Object[1][];

        fetcher.fetch(results -> completed[0] = results);
        assertNull(completed[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new Object[]{"never failed"}, completed[0]);
        assertEquals(2, attempts.get());
    }
}
