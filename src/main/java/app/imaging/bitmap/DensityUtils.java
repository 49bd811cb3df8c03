package app.imaging.bitmap;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;

import java.util.List;
import java.util.Locale;

/**
 * Screen sizes, dp and sp conversions, and a few checks on the device and its pages.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Pixels for a length in dp, rounded to the nearest pixel: 30 dp at density 2.75 gives 83.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Pixels for a length in dp, by the density of the system's display.
     */
    public static int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                android.content.res.Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Pixels for a length in dp, unrounded.
     */
    public static float dipToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float decode(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static float convertDp(Context context, float dp) {
        return dipToPx(context, dp);
    }

    /**
     * Converts only; it keeps no scale.
     */
    public static int setScale(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Converts only; it keeps no radius.
     */
    public static int setRadius(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Pixels for a text size in sp, which follows the user's font scale.
     */
    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * The screen width, the size a new sticker is fitted to.
     */
    public static float getDefaultSize(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Screen width as x and height as y, in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics displayMetrics = metrics(context);
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Screen width as x and height as y, in pixels, of the system's display.
     */
    public static Point getScreenSize() {
        DisplayMetrics displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static Point getDisplaySize() {
        return getScreenSize();
    }

    /**
     * The screen width, the size a picture is scaled to fit across.
     */
    public static float getScale(Context context) {
        return getScreenWidth(context);
    }

    /**
     * The screen height, the dimension that bars are sized against.
     */
    public static float getScreenDimension(Context context) {
        return getScreenHeight(context);
    }

    /**
     * The value held within min and max.
     */
    public static int trimToRange(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static Point getScreenPoint(Context context) {
        return getScreenSize(context);
    }

    public static Point getDisplaySize(Context context) {
        return getScreenSize(context);
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static Locale getLocale() {
        return getDefaultLocale();
    }

    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * False for no context, and for an activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Whether a network connection is up.
     */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the page on top of this app's task is of the given class.
     */
    public static boolean isActivityOnTop(Class<?> activityClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        return top != null && activityClass.getName().equals(top.getClassName());
    }

    /**
     * Width and height of the image in the file, read from its header; null when it cannot be read.
     */
    public static Size getSize(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Size(options.outWidth, options.outHeight);
    }

    /**
     * Width and height of the image in the file; 0 by 0 when it cannot be read.
     */
    public static Size getImageSize(Context context, String path) {
        Size size = getSize(context, path);
        return size != null ? size : new Size(0, 0);
    }

    /**
     * Conversions from dp, as a nested holder.
     */
    public static final class Dp {
        private Dp() {
        }

        public static int toPx(Context context, float dp) {
            return dpToPx(context, dp);
        }
    }

    /**
     * Conversions from dp, as a nested holder.
     */
    public static final class Converter {
        private Converter() {
        }

        public static int dp(Context context, float dp) {
            return dpToPx(context, dp);
        }
    }
}
