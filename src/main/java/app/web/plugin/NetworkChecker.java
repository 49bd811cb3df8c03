/*
 * Watches connectivity broadcasts through the application context and reports each change to one
 * ClientCallback. register replaces any earlier receiver and callback. The inner Companion reads
 * the active network on each broadcast and maps it to mobile, wifi or -1. Calling unregister with
 * a non-null context stops reporting, and the checker can then be registered again.
 */
package app.web.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

  public ClientCallback callback;
  public Companion receiver;

  /**
   * Does nothing before register. The receiver reference is cleared once unregistered, so a second
   * unregister call does nothing.
   */
  public void unregister (Context context) {
    if (receiver != null) {
      // With a null context the receiver stays registered and referenced.
      if (context != null) {
        context.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
      }
    }
  }

  /**
   * Each call unregisters the previous receiver, if any, before making a new one.
   */
  public void register (Context context, ClientCallback callback) {
    unregister(context);
    receiver = new Companion();
    // Set before registerReceiver, so the callback is in place for the first broadcast.
    this.callback = callback;
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    context.getApplicationContext().registerReceiver(receiver, filter);
  }


  /**
   * Non-static inner class, so it reads the current callback field of its NetworkChecker.
   */
  public class Companion extends BroadcastReceiver {

    @Override
    public void onReceive (Context context, Intent intent) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
      // An available network of any other type hits the default branch and reports nothing; an
      // absent or unavailable network reports -1.
      if (activeNetInfo != null && activeNetInfo.isAvailable()) {
        int type = activeNetInfo.getType();
        switch (type) {
          case ConnectivityManager.TYPE_MOBILE:
            callback.onChanged(ConnectivityManager.TYPE_MOBILE);
            break;
          case ConnectivityManager.TYPE_WIFI:
            callback.onChanged(ConnectivityManager.TYPE_WIFI);
            break;
          default:
            break;
        }
      } else {
        callback.onChanged(-1);
      }

    }
  }

}
