package app.ui.notch;

/**
 * A screenshot as ScreenshotHandler receives it; the handler reads nothing of it.
 */
public final class ScreenshotInfo {
}
