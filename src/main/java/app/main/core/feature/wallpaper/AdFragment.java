package app.main.core.feature.wallpaper;

import com.normetra.cameraorpcts.R;

/** Raw resource ids of the dynamic wallpaper screens. */
public final class AdFragment {
    public static final int activate_boot_hand_touch = R.raw.activate_boot_hand_touch;

    private AdFragment() {
    }
}
