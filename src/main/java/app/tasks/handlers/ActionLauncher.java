package app.tasks.handlers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens the app's own screen for an action, when the app has one.
 */
public final class ActionLauncher {
    private ActionLauncher() {
    }

    public static boolean launch(Context context, String action) {
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
