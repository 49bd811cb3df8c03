/*
 * Holds process-wide state for the camera and editor screens in static fields: the VIP state, the
 * current edit session, the menu option config and the editor mode. The setters and getters on
 * INSTANCE read and write those statics, so every caller sees the same values, and each stays at
 * its default (0 or null) until set.
 */
package app.camera.util;

import app.camera.util.common.crypto.HashUtil;
import app.camera.lib.common.util.DeviceIdReader;
import app.camera.ui.capture.toolbar.menu.item.CameraMenuOption;
import app.media.CaptureExifInfo;

public final class SharedState {
    public static int vipState;
    public static CaptureExifInfo editSession;
    public static CameraMenuOption config;
    /** The mode the photo editor was opened in (its launch code). */
    public static int mode;

    public static final SharedState INSTANCE = new SharedState();

    public final void setMode(int i) {
        mode = i;
    }

    public final void setVipState(int i) {
        vipState = i;
    }

    public final void setEditSession(CaptureExifInfo editSession) {
        SharedState.editSession = editSession;
    }

    /**
     * Returns 0 for null without calling HashUtil.md5.
     */
    public final int computeHash(String str) {
        if (str == null) {
            return 0;
        }
        return HashUtil.md5(str);
    }

    public final void setConfig(CameraMenuOption cameraMenuOption) {
        config = cameraMenuOption;
    }

    public final int getVipState() {
        return vipState;
    }

    public final CaptureExifInfo getEditSession() {
        return editSession;
    }

    public final CameraMenuOption getConfig() {
        return config;
    }

    /**
     * The device's Android id.
     */
    public final String getDeviceId() {
        return DeviceIdReader.getAndroidId();
    }
}
