package app.crash.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crash.CrashCallback;
import app.crash.CrashHandlerBase.ExitAction;

@RunWith(RobolectricTestRunner.class)
public class ChainedCrashHandlerTest {

    @Test
    public void crashTheAppHandlesItselfIsNotTakenFurther() {
        ChainedCrashHandler handler = new ChainedCrashHandler();
        final boolean[] notified = {false};
        handler.callback = new CrashCallback() {
            @Override
            public boolean handle(Thread thread, Throwable ex) {
                return ex instanceof IllegalStateException;
            }

            @Override
            public void notifyCrash() {
                notified[0] = true;
            }
        };

        assertEquals(ExitAction.CONTINUE, handler.decideExit(Thread.currentThread(), new IllegalStateException()));
        assertEquals(ExitAction.DELAYED_KILL, handler.decideExit(Thread.currentThread(), new RuntimeException()));
        handler.handleCrash(null, Thread.currentThread(), new RuntimeException());
        assertTrue(notified[0]);
    }

    @Test
    public void sizesAreDividedDownAtMostTwice() {
        assertEquals("512", MemoryDumpReporter.formatSize(512));
        assertEquals("3", MemoryDumpReporter.formatSize(3L * 1024 * 1024));
        assertEquals("5120", MemoryDumpReporter.formatSize(5L * 1024 * 1024 * 1024));
    }
}
