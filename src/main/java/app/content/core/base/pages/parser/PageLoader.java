package app.content.core.base.pages.parser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the device's network for the new-photo notification scheduler: the listener hears
 * {@code showLoaded} on a mobile network, {@code showError} on Wi-Fi and {@code showReset} without
 * a network (the scheduler keeps 1, 2 and -1, the network codes of its rules: mobile 1, wifi 2).
 * The state is reported at {@link #load()} and again whenever it changes.
 */
public class PageLoader extends BroadcastReceiver {

    public interface Listener {
        void showError();

        void showLoaded();

        void showReset();
    }

    public final Context context;
    public Listener listener;
    public int network = 0;
    public boolean registered;

    public PageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
        report();
    }

    public void release() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
        listener = null;
        network = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        report();
    }

    public void report() {
        int current = currentNetwork();
        if (current == network) {
            return;
        }
        network = current;
        Listener target = listener;
        if (target == null) {
            return;
        }
        if (current == 2) {
            target.showError();
        } else if (current == 1) {
            target.showLoaded();
        } else {
            target.showReset();
        }
    }

    /**
     * 2 on Wi-Fi, 1 on a mobile network, -1 without a connection.
     */
    public int currentNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : -1;
    }
}
