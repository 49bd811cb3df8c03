package app.promo.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;


import app.adid.helper.PackageUtils;
import app.tasks.handlers.AppUpdateCoordinator;

/**
 * Told that this app was replaced by a newer version: reports the update.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new PackageChangeReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new PackageChangeReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUpdateCoordinator.reportUpdate(context, PackageUtils.getVersionCodeOf(context, context.getPackageName()));
    }
}
