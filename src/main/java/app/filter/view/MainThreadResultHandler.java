/*
 * Runs optional success or error callbacks on the main thread for messages posted from any thread.
 * The callbacks are read when a message is handled, not when it is sent, so a callback replaced
 * before delivery is the one that runs.
 */
package app.filter.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainThreadResultHandler extends Handler {
    public Function0<Unit> onError;
    public Function0<Unit> onSuccess;

    public MainThreadResultHandler() {
        // The handler is bound to the main looper when it is constructed, so handleMessage runs on
        // the main thread no matter which thread created it.
        super(Looper.getMainLooper());
    }

    // Message 100 runs onSuccess, message 101 runs onError, both on the main looper.
    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        int what = msg.what;
        if (what != 100) {
            if (what == 101) {
                Function0<Unit> errorCallback = this.onError;
                if (errorCallback != null) {
                    errorCallback.invoke();
                }
                return;
            }
            // Any other what code is ignored, and a null callback is skipped without error.
            return;
        }
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void setOnError(Function0<Unit> callback) {
        this.onError = callback;
    }

    public final void setOnSuccess(Function0<Unit> callback) {
        this.onSuccess = callback;
    }
}
