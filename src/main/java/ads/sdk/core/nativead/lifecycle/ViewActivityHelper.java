package ads.sdk.core.nativead.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

/** Finds the screen a view is shown in. */
public final class ViewActivityHelper {

    private ViewActivityHelper() {
    }

    /** The class name of the view's activity, or null when the view is not in one. */
    @Nullable
    public static String getActivityName(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context.getClass().getName();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
