package app2.album.ui.ui;

import androidx.core.content.ContextCompat;

import com.bramerel.edit.free.CameraApp;

/**
 * Resolves colour resources against the application context.
 */
public final class AppColorResolver {
    private AppColorResolver() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(CameraApp.getGlobalContext(), colorRes);
    }
}
