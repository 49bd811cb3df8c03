package app.feed.holder;

import app.camera.util.CameraPrefs;

/**
 * Watermark state the editor's watermark layer asks for: the layer has something to show only while
 * the user's watermark switch is on.
 */
public final class FontUtils {
    public static final FontUtils INSTANCE = new FontUtils();

    private FontUtils() {
    }

    public boolean isReady() {
        return CameraPrefs.getInstance().isWaterMarkEnabled();
    }
}
