package lib.thread.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Thread helpers: a fixed-size pool and running work on the main thread.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static ExecutorService fixedPool(int size) {
        return Executors.newFixedThreadPool(size);
    }

    /**
     * Runs the block at once when called on the main thread, else posts it there.
     */
    public static void runOnMain(Function0<Unit> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            MAIN.post(block::invoke);
        }
    }
}
