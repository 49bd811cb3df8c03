/*
 * Opens RefundWebActivity from any Context.
 */
package app.common.util.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import norvenix.RefundWebActivity;

import org.jetbrains.annotations.NotNull;

public final class ActivityLauncher {
    public static final void launch(@NotNull Context context) {
        Intent intent = new Intent(context, RefundWebActivity.class);
        // A non-Activity context, such as an Application or Service, has no task to start into, so
        // Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
