package app.download.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Pair;


import app.cache.info.AppInfo;
import app.cache.info.AppInfoLoader;
import app.update.toast.UpdateToasts;

/**
 * Told that the download of the app's own update finished: shows the install toast.
 */
public class TaskReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(PluginDownloadTask.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new TaskReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new TaskReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Pair<AppInfo, AppRecord> pair = AppInfoLoader.load(context, context.getPackageName());
        if (pair != null && !pair.first.isInstalled()) {
            UpdateToasts.showInstallToast(context, pair.first);
        }
    }
}
