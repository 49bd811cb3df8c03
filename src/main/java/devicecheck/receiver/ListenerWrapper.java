package devicecheck.receiver;

import android.os.Handler;
import android.os.Looper;

import app.usb.UsbStateListener;

/**
 * Delivers a listener's callbacks on the UI thread, as UsbStateListener promises.
 */
public final class ListenerWrapper {

    private ListenerWrapper() {
    }

    public static UsbStateListener wrap(final UsbStateListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return connected -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onStateChanged(connected);
            } else {
                handler.post(() -> listener.onStateChanged(connected));
            }
        };
    }
}
