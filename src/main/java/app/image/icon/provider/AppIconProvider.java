package app.image.icon.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bramerel.edit.free.CameraApp;

/**
 * The launcher icon of the app.
 */
public final class AppIconProvider {
    private AppIconProvider() {
    }

    public static Drawable getIcon() {
        Context context = CameraApp.getGlobalContext();
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
