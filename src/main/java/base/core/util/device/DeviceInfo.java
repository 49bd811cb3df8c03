package base.core.util.device;

import android.os.Build;
import android.util.DisplayMetrics;

import base.core.util.ContextProvider;

/**
 * The device's model and screen, read once the splash asks for the privacy agreement.
 */
public final class DeviceInfo {
    public static String model = "";
    public static int screenWidth;
    public static int screenHeight;

    private DeviceInfo() {
    }

    public static void initDevice() {
        model = Build.MANUFACTURER + " " + Build.MODEL;
        DisplayMetrics metrics = ContextProvider.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
