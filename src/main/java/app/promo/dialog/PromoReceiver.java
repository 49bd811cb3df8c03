package app.promo.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.net.Uri;


import app.download.task.AppRecord;
import app.download.task.TaskPrefs;
import app.tasks.handlers.AppUpdateCoordinator;

/**
 * Told that a package was installed: when the plugin offered it, the install is handed on.
 */
public class PromoReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new PromoReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new PromoReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        AppRecord record = TaskPrefs.readRecord(context, data.getSchemeSpecificPart());
        if (record.status > -1) {
            AppUpdateCoordinator.notifyInstalled(context, record);
        }
    }
}
