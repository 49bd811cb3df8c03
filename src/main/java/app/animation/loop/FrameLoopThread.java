/*
 * Runs a presenter's draw loop on its own looper thread. Once the looper is ready, a lazily built
 * handler sends every message to handleFrameMessage, which draws a frame and reposts itself every
 * 16 ms while enabled. Other threads switch the loop through postEnabled, which queues a 103
 * message. Switching off schedules a 102 message after the presenter's interval, which recycles
 * the presenter and quits the thread.
 */
package app.animation.loop;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.util.StringDecoder;

public final class FrameLoopThread extends HandlerThread {
    public final Recyclable presenter;
    /**
     * Created on first access from this thread's looper; HandlerThread.getLooper waits until that
     * looper is prepared, so the thread must be started first.
     */
    public final Lazy handler$delegate;
    /**
     * Starts true so the first frame reposts itself without a prior enable request.
     */
    public boolean enabled;
    /**
     * Becomes true once presenter.tryDraw succeeds; after that, frames stop calling tryDraw.
     */
    public boolean needsUpdate;

    public FrameLoopThread(Recyclable presenter) {
        // Priority 10 is the platform's background thread priority.
        super(StringDecoder.decode("BRhYIjkJGFw0CQ=="), 10);
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode("BRhYIiQPHlwnCwAJXA=="));
        this.presenter = presenter;
        this.enabled = true;
        this.handler$delegate = LazyKt.lazy(new HandlerFactory());
    }

    /*
     * Messages: 101 runs one frame and schedules the next, 102 recycles the
     * presenter and quits, 103 switches the loop on or off.
     */
    public static final boolean handleFrameMessage(final FrameLoopThread thread, Message msg) {
        Intrinsics.checkNotNullParameter(thread, StringDecoder.decode("FQJQJklR"));
        int i = msg.what;
        switch (i) {
            case 101:
                // Retries tryDraw on each frame until it returns true, while draw runs on every
                // frame regardless.
                if (!thread.needsUpdate) {
                    thread.needsUpdate = thread.presenter.tryDraw();
                }
                thread.presenter.draw();
                // A disabled loop stops here, so no further frame is queued.
                if (!thread.enabled) {
                    return true;
                }
                // A 16 ms delay caps the loop at about 62 frames per second (1000 / 16 = 62.5),
                // plus draw time.
                thread.getHandler().postDelayed(() -> requestFrame(thread), 16L);
                return true;
            case 102:
                // Ends the loop: the presenter is recycled on this thread before its looper quits.
                thread.enabled = false;
                thread.presenter.recycle();
                thread.quit();
                return true;
            case 103:
                if (msg.obj == null) {
                    throw new NullPointerException(StringDecoder.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3svDgVVMAwP"));
                }
                boolean isEnabled = ((Boolean) msg.obj).booleanValue();
                // A request for the current state does nothing and leaves queued messages alone.
                if (isEnabled != thread.enabled) {
                    thread.enabled = isEnabled;
                    // Drops queued frames and any pending shutdown first, so re-enabling within
                    // the interval cancels an earlier 102.
                    thread.getHandler().removeCallbacksAndMessages(null);
                    if (thread.enabled) {
                        thread.getHandler().sendEmptyMessage(101);
                    } else {
                        Message obtainMessage = thread.getHandler().obtainMessage();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            obtainMessage.setAsynchronous(true);
                        }
                        obtainMessage.what = 102;
                        // The shutdown waits one presenter interval, which gives a later enable
                        // the chance to cancel it.
                        thread.getHandler().sendMessageDelayed(obtainMessage, thread.presenter.getInterval());
                    }
                }
                return false;
            default:
                return false;
        }
    }

    public static final void requestFrame(FrameLoopThread thread) {
        Intrinsics.checkNotNullParameter(thread, StringDecoder.decode("FQJQJklR"));
        thread.getHandler().sendEmptyMessage(101);
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Runs the first tryDraw on the looper thread before the first frame is queued.
        this.needsUpdate = this.presenter.tryDraw();
        getHandler().sendEmptyMessage(101);
    }

    public final synchronized boolean postEnabled(boolean z) {
        // Before start or after quit there is no looper to post to, so the request is refused with
        // false.
        if (!isAlive()) {
            return false;
        }
        // Only the newest pending toggle is kept: false then true, both sent before either is
        // handled, leaves just the true message.
        if (getHandler().hasMessages(103)) {
            getHandler().removeMessages(103);
        }
        Message obtainMessage = getHandler().obtainMessage();
        obtainMessage.what = 103;
        obtainMessage.obj = Boolean.valueOf(z);
        // Asynchronous messages are not held back by synchronization barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            obtainMessage.setAsynchronous(true);
        }
        getHandler().sendMessage(obtainMessage);
        return true;
    }

    public final Handler getHandler() {
        return (Handler) this.handler$delegate.getValue();
    }

    /* Lazily creates the handler bound to this thread's looper. */
    private final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
        HandlerFactory() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            Looper looper = FrameLoopThread.this.getLooper();
            FrameLoopThread thread = FrameLoopThread.this;
            return new Handler(looper, msg -> handleFrameMessage(thread, msg));
        }
    }

    /**
     * These static accessors read or write the fields directly, outside the message flow that
     * normally changes them.
     */
    public static final void access$setEnabled$p(FrameLoopThread thread, boolean z) {
        thread.enabled = z;
    }

    public static final boolean access$getEnabled$p(FrameLoopThread thread) {
        return thread.enabled;
    }

    public static final void access$setNeedsUpdate$p(FrameLoopThread thread, boolean z) {
        thread.needsUpdate = z;
    }

    public static final Handler access$getHandler(FrameLoopThread thread) {
        return thread.getHandler();
    }

    public static final Recyclable access$getPresenter$p(FrameLoopThread thread) {
        return thread.presenter;
    }

    public static final boolean access$getNeedsUpdate$p(FrameLoopThread thread) {
        return thread.needsUpdate;
    }
}
