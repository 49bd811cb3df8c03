package app.page.core.task;

import app.ripple.device.HdrMode;

/** The capture mode of the camera, which decides whether saved photos go through HDR processing. */
public final class CaptureState {
    public static HdrMode currentMode = HdrMode.NONE;

    private CaptureState() {
    }
}
