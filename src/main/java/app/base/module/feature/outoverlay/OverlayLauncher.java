/*
 * Opens OverlayActivity with an OverlayEntry and an install-day marker. show starts it right away,
 * and getPendingIntent builds a PendingIntent for a later start. Both put the same extras and
 * flags on the intent.
 */
package app.base.module.feature.outoverlay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import norvenix.OverlayActivity;

import app.analytics.event.AnalyticsEvents;

public final class OverlayLauncher {

    public static final PendingIntent getPendingIntent(Context context, OverlayEntry overlay, String showOnInstallDay) {
        Intent intent = new Intent(context, OverlayActivity.class);
        intent.putExtra("key_overlay", overlay);
        intent.putExtra("key_show_on_install_day", showOnInstallDay);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // replace its extras, so only the latest overlay is kept.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return activity;
    }

    public static final void show(Context context, OverlayEntry overlay, String showOnInstallDay) {
        try {
            // The event is logged before the start, so it is recorded even if startActivity then
            // fails.
            AnalyticsEvents.logShow("pg_pull", null, showOnInstallDay, overlay == null ? null : overlay.getTitle(), null, overlay == null ? null : overlay.getShowTime(), null, null, null, null, null, 2002, null);
            Intent intent = new Intent(context, OverlayActivity.class);
            intent.putExtra("key_overlay", overlay);
            intent.putExtra("key_show_on_install_day", showOnInstallDay);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The catch also covers the logging call, so any failure is silent.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
