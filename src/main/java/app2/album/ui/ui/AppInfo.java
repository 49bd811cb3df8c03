package app2.album.ui.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bramerel.edit.free.CameraApp;

/**
 * The app's name and icon as the system shows them.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getName() {
        Context context = CameraApp.getGlobalContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Drawable getLogo() {
        Context context = CameraApp.getGlobalContext();
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
