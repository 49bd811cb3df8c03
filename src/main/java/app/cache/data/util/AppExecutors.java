package app.cache.data.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that posts work to the main thread or runs it on a disk IO pool.
 * Accessed by calling {@link AppExecutors#getInstance()}
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AppExecutors {
    public static volatile AppExecutors sInstance;

    public final Object mLock = new Object();
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(2);

    @Nullable
    public volatile Handler mMainHandler;

    /**
     * Returns an executor that executes runnables on the main thread.
     */
    public static Executor getMainThreadExecutor() {
        return MAIN_THREAD_EXECUTOR;
    }

    @NonNull
    public static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            AppExecutors.getInstance().postToMainThread(runnable);
        }
    };

    /**
     * Gets the {@link AppExecutors}.
     */
    @NonNull
    public static AppExecutors getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (AppExecutors.class) {
            if (sInstance == null) {
                sInstance = new AppExecutors();
            }
        }
        return sInstance;
    }

    /**
     * Posts to main handler
     *
     * @param runnable will be executed on the main thread
     */
    public void postToMainThread(Runnable runnable) {
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mMainHandler.post(runnable);
    }

    /**
     * @return {@code true} if current thread is main thread, {@code false} - otherwise
     */
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Executes runnable in disk IO thread
     *
     * @param runnable will be executed on the disk IO thread
     */
    public void diskIO(final Runnable runnable) {
        mDiskIO.execute(runnable);
    }

    /**
     * Runs on the main thread synchronously if it is called on the main thread, or adds to a
     * handler's message queue otherwise.
     *
     * @param runnable will be executed on the main thread
     */
    public void runOnMainThread(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
