package app.common.core.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short message as a toast, from any thread: off the main thread the toast is posted to
 * it. A duration other than {@link Toast#LENGTH_SHORT} shows the long toast.
 */
public final class ToastUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int length = duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Runnable showToast = () -> Toast.makeText(appContext, text, length).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            MAIN_HANDLER.post(showToast);
        }
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int textResId, int duration) {
        if (context != null) {
            show(context, context.getString(textResId), duration);
        }
    }

    public static void show(Context context, int textResId) {
        show(context, textResId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showToast(Context context, int textResId) {
        show(context, textResId);
    }

    public static void showToast(Context context, int textResId, int duration) {
        show(context, textResId, duration);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(Context context, int textResId) {
        show(context, textResId);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, int textResId) {
        show(context, textResId);
    }

    public static void showToastRes(Context context, int textResId) {
        show(context, textResId);
    }

    public static void showRes(Context context, int textResId) {
        show(context, textResId);
    }

    public static void displayToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void displayToast(Context context, int textResId) {
        show(context, textResId);
    }
}
