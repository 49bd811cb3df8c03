/*
 * Offers one shared instance whose handleScreenshot only rejects a null argument and does nothing
 * else.
 */
package app.ui.notch;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotHandler {
    public static final ScreenshotHandler INSTANCE = new ScreenshotHandler();

    public final void handleScreenshot(ScreenshotInfo sShot) {
        Intrinsics.checkNotNullParameter(sShot, "sShot");
    }
}
