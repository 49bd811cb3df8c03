package app.preview.function;

import androidx.annotation.StringRes;

import app.context.core.AppContextHolder;

/**
 * Reads the preview functions' texts from the app's resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(@StringRes int resId) {
        return AppContextHolder.getContext().getString(resId);
    }
}
