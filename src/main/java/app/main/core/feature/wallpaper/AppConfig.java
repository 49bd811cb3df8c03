package app.main.core.feature.wallpaper;

import com.normetra.cameraorpcts.R;

/** Style resource ids of the dynamic wallpaper screens. */
public final class AppConfig {
    public static final int ActivateBootActivity = R.style.ActivateBootActivity;

    private AppConfig() {
    }
}
