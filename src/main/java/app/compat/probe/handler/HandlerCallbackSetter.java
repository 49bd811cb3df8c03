package app.compat.probe.handler;

import android.os.Handler;

import java.lang.reflect.Field;

/**
 * Sets the callback a handler asks first for each message (its field mCallback).
 */
public final class HandlerCallbackSetter {

    public static final HandlerCallbackSetter INSTANCE = new HandlerCallbackSetter();

    private HandlerCallbackSetter() {
    }

    /** Returns true when the callback was set. */
    public boolean replaceCallback(Handler handler, Handler.Callback callback) {
        try {
            Field callbackField = Handler.class.getDeclaredField("mCallback");
            callbackField.setAccessible(true);
            callbackField.set(handler, callback);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
