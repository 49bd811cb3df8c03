/*
 * Ignores size changes and reset events, so it can be passed wherever a CaptureListener is
 * required.
 */
package app.camera.ui;

import app.camera.control.callback.CaptureListener;

/** 针对 {@link app.camera.control.callback.CaptureListener} 的空实现。 */
public final class NoOpCameraListener implements CaptureListener {

    @Override public void onSizeChanged(int width, int height) {
    }

    @Override public void onReset() {
    }
}
