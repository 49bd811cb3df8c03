package norvenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that app.services.ServiceProvider hands out. Nothing in the tree describes what it
 * listens to or sends it anything: a broadcast is taken and nothing follows.
 */
public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
