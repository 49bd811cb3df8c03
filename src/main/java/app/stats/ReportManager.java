package app.stats;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The running downloads of config files, by file name, and the thread that runs them one at a
 * time in priority order (see {@link DownloadTask#compareTo}). Guard {@link #tasks} with
 * {@link #LOCK}.
 */
public final class ReportManager {
    public static final Object LOCK = new Object();

    public final HashMap<String, DownloadTask> tasks = new HashMap<>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    private ReportManager() {
        executor.allowCoreThreadTimeOut(true);
    }

    public static final class InstanceHolder {
        private static final ReportManager INSTANCE = new ReportManager();

        private InstanceHolder() {
        }

        public static ReportManager get() {
            return INSTANCE;
        }
    }
}
