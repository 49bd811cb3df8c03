package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Hudson" camera effect (branch 53 of Photo.createEffect): bright and cool.
 */
public final class HudsonPreset extends ColorPreset {
    public HudsonPreset(Context context) {
        super(1.1f, 0.9f, new float[]{1.1f, 1.2f, 1.3f}, new float[]{0f, 0.02f, 0.04f});
    }
}
