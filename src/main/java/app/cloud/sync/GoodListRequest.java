/*
 * Network callback that asks CloudConfigSyncer for a NETWORK_CHANGED sync each time a network
 * becomes available.
 */
package app.cloud.sync;

import android.net.ConnectivityManager;
import android.net.Network;

import app.stats.SyncTrigger;

public final class GoodListRequest extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        CloudConfigSyncer.triggerSync(SyncTrigger.NETWORK_CHANGED);
    }
}
