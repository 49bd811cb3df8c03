package app.cloud.sync;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.stats.SyncTrigger;

/**
 * Starts a fetch of every registered cloud config file when something asks for one, such as the
 * network coming back. The fetch runs on one background thread, one request at a time.
 */
public final class CloudConfigSyncer {
    public static final ExecutorService syncExecutor = Executors.newSingleThreadExecutor();

    private CloudConfigSyncer() {
    }

    /**
     * The broadcast action that tells of a change of network.
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkAction() {
        return ConnectivityManager.CONNECTIVITY_ACTION;
    }

    public static void triggerSync(final SyncTrigger trigger) {
        final List<String> fileNames = new ArrayList<>(app.store.sync.CloudConfigStore.fileListeners.keySet());
        syncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (String fileName : fileNames) {
                    app.store.sync.CloudConfigStore.sync(fileName);
                }
            }
        });
    }
}
