package app.store.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageActionReceiver extends BroadcastReceiver {

    public static void sendAction(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
