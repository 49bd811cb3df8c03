package app.ads.guide.event.notification;

import app.notify.NotificationParams;

/**
 * Gives the posting parameters for a notification id, or null to use the default ones.
 */
public interface NotificationRegistry {
    NotificationParams find(int notificationId);
}
