/*
 * Lets an action run once per process: a static flag is claimed under a lock, and the action then
 * runs after the lock is released.
 */
package ads.splash;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockGate {
    public static final UnlockGate INSTANCE = new UnlockGate();

    public static final AtomicBoolean unlocked = new AtomicBoolean(false);
    public static final ReentrantLock monitor = new ReentrantLock();

    // Runs the action only on the first call; later calls return without running it.
    public final void runOnce(
            AttributionInfo.Attribution attribution,
            Function1<? super AttributionInfo.Attribution, Unit> action) {
        // Null arguments throw here, before the lock is taken, so they do not use up the single
        // run.
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");

        monitor.lock();
        try {
            if (unlocked.get()) return;
            unlocked.compareAndSet(false, true);
        } finally {
            monitor.unlock();
        }

        // Runs outside the lock after the flag is set, so an action that throws is never retried,
        // and a concurrent caller may return before it finishes.
        action.invoke(attribution);
    }
}
