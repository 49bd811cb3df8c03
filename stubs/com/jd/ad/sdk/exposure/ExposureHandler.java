// Stand-in for the closed JD ad SDK (com.jd.ad): a main-thread handler that hands its messages to
// one callback.
package com.jd.ad.sdk.exposure;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ExposureHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final MessageCallback callback;

    public ExposureHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
