package app.promo.ui.tab.touch.blur;

import android.content.Context;

/**
 * Holds the application context of the view that attached last (the crop mask attaches when it
 * is set up). Nothing in the tree says more of what it does with it; keeping the context is a
 * guess from the name.
 */
public final class CropMaskContextHolder {
    public static Context context;

    public static void attachTo(Context from) {
        context = from.getApplicationContext();
    }
}
