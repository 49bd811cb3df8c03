package app.animation.loop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameLoopThreadTest {

    /** Counts the calls the frame loop makes on its renderer. */
    private static final class CountingRenderer implements Recyclable {
        int draws;
        int checks;
        int recycles;

        @Override
        public void draw() {
            draws++;
        }

        @Override
        public boolean tryDraw() {
            checks++;
            return true;
        }

        @Override
        public void recycle() {
            recycles++;
        }

        @Override
        public long getInterval() {
            return 40L;
        }
    }

    @Test
    public void framesDrawTheRendererAndStopRecyclesIt() {
        CountingRenderer renderer = new CountingRenderer();
        FrameLoopThread thread = new FrameLoopThread(renderer);
        FrameLoopThread.access$setEnabled$p(thread, false);

        assertTrue(FrameLoopThread.handleFrameMessage(thread, frame(101)));
        assertTrue(FrameLoopThread.handleFrameMessage(thread, frame(101)));
        assertEquals(2, renderer.draws);
        // Once the renderer reported a pending update, later frames do not ask again.
        assertEquals(1, renderer.checks);

        assertTrue(FrameLoopThread.handleFrameMessage(thread, frame(102)));
        assertEquals(1, renderer.recycles);
        assertFalse(FrameLoopThread.access$getEnabled$p(thread));
    }

    private static Message frame(int what) {
        Message message = Message.obtain();
        message.what = what;
        return message;
    }
}
