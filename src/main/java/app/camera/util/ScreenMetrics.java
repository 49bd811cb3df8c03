/*
 * Reads screen width, height and density from the context's display metrics and keeps the last
 * values read in static fields.
 */
package app.camera.util;

import android.content.Context;

public class ScreenMetrics {
    public static int screenHeight;
    public static int screenWidth;
    public static float density;

    public static int getScreenWidth(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        screenWidth = width;
        return width;
    }

    public static int getScreenHeight(Context context) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        screenHeight = height;
        return height;
    }

    /**
     * Density is read once and then cached. For example, a density of 2.75 and 10 dp gives 27.5 +
     * 0.5 = 28.0, which truncates to 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        if (density == 0.0f) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) ((density * dpValue) + 0.5f);
    }
}
