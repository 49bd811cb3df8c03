/*
 * Contract for building a Notification from a Context and an AppInfo, paired with a long interval
 * value.
 */
package app.tasks;

import android.app.Notification;
import android.content.Context;

import app.cache.info.AppInfo;

public interface AppNotificationFactory {
    Notification createNotification(Context context, AppInfo appInfo);

    long getInterval();
}
