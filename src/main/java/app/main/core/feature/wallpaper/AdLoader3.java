package app.main.core.feature.wallpaper;

import com.normetra.cameraorpcts.R;

/** Layout resource ids of the dynamic wallpaper screens. */
public final class AdLoader3 {
    public static final int activity_activate_boot = R.layout.activity_activate_boot;

    private AdLoader3() {
    }
}
