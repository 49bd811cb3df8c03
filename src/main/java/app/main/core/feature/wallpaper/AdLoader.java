package app.main.core.feature.wallpaper;

import com.normetra.cameraorpcts.R;

/** Colour resource ids of the dynamic wallpaper screens. */
public final class AdLoader {
    public static final int transparent = R.color.transparent;

    private AdLoader() {
    }
}
