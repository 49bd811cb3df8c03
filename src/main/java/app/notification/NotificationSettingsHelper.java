package app.notification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system page where the app's notifications are allowed.
 */
public final class NotificationSettingsHelper {

    private NotificationSettingsHelper() {
    }

    public static void showPermissionTip(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No such settings page on this device: nothing is opened.
        }
    }
}
