package app.cloud.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.stats.SyncTrigger;

/**
 * Triggers a sync only when the intent action equals the network action from CloudConfigSyncer. A
 * null intent yields a null action.
 */
public final class PollingHandler extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = (intent != null) ? intent.getAction() : null;
        if (TextUtils.equals(CloudConfigSyncer.getNetworkAction(), action)) {
            CloudConfigSyncer.triggerSync(SyncTrigger.NETWORK_CHANGED);
        }
    }
}
