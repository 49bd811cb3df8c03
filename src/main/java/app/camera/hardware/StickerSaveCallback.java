/*
 * Runs on the camera handler 400 ms after FocusCaptureCallback takes the focus lock on a changed,
 * unfocused AF state. It does the same as StickerLoaderCallback: it answers and clears a
 * still-pending autofocus callback and cancels the triggers.
 */
package app.camera.hardware;

import app.camera.hardware.core.device.impl.Camera2Impl;

public class StickerSaveCallback implements Runnable {
    public final FocusCaptureCallback captureCallback;

    public StickerSaveCallback(FocusCaptureCallback callback) {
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
