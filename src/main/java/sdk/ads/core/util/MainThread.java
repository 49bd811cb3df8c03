package sdk.ads.core.util;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, for callbacks that must reach listeners there. */
public final class MainThread {

    private static volatile Handler handler;

    private MainThread() {
    }

    public static Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
