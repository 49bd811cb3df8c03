/*
 * Runs on the camera handler 400 ms after FocusCaptureCallback takes the focus lock on an
 * unchanged AF state. If an autofocus callback is still pending, it resets the focus capture
 * state, reports success, clears the callback and cancels the AF triggers.
 */
package app.camera.hardware;

import app.camera.hardware.core.device.impl.Camera2Impl;

public class StickerLoaderCallback implements Runnable {
    public final FocusCaptureCallback captureCallback;

    public StickerLoaderCallback(FocusCaptureCallback callback) {
        this.captureCallback = callback;
    }

    @Override
    public void run() {
        if (Camera2Impl.getAutoFocusCallback(captureCallback.owner) != null) {
            Camera2Impl.setFocusCaptureState(captureCallback.owner, 0);
            Camera2Impl.getAutoFocusCallback(captureCallback.owner).onAutoFocus(true, null);
            Camera2Impl.setAutoFocusCallback(captureCallback.owner, null);
            FocusCaptureCallback.triggerAutoFocusFor(captureCallback);
        }
    }
}
