package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Rise" camera effect (branch 58 of Photo.createEffect): a soft golden glow.
 */
public final class RisePreset extends ColorPreset {
    public RisePreset(Context context) {
        super(0.9f, 0.9f, new float[]{1.1f, 1.05f, 0.95f}, new float[]{0.04f, 0.03f, 0f});
    }
}
