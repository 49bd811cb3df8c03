package app.common.util.camera.screen;

/**
 * Facts about the device screen learnt at start: whether it has a notch.
 */
public final class ScreenInfo {
    private static volatile boolean notch;

    private ScreenInfo() {
    }

    public static void setNotch(boolean hasNotch) {
        notch = hasNotch;
    }
}
