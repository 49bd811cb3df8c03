package common.utils.view.helper;

import androidx.core.content.ContextCompat;

import com.bramerel.edit.free.CameraApp;

/**
 * Colour resources resolved against the application context.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int colorOf(int colorRes) {
        return ContextCompat.getColor(CameraApp.getGlobalContext(), colorRes);
    }
}
