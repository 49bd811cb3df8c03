package app.ui.core.module.overlay;

import com.bramerel.edit.free.CameraApp;
import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.module.feature.outoverlay.OverlayEntry;

/**
 * Keeps the record of the overlays that were shown, in the "overlay" preferences that the overlay
 * entries read their last show time from.
 */
public final class OverlayManager {
    public static final OverlayManager instance = new OverlayManager();

    /**
     * Records the day (yyyy-MM-dd) the overlay was last shown, under its title.
     */
    public void recordShow(OverlayEntry overlay) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        CommonSharedPrefs.putString("overlay", CameraApp.Companion.getContext(), "showDate_" + overlay.getTitle(), day);
    }
}
