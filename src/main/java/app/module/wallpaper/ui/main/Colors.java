package app.module.wallpaper.ui.main;

import com.normetra.cameraorpcts.R;

/** Colour ids of the wallpaper pages. */
public final class Colors {
    public static final int colorPrimary = R.color.colorPrimary;

    private Colors() {
    }
}
