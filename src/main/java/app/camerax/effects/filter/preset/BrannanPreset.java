package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Brannan" camera effect (branch 50 of Photo.createEffect): high contrast, half sepia, a violet cast.
 */
public final class BrannanPreset extends ColorPreset {
    public BrannanPreset(Context context) {
        super(0.7f, 1.4f, new float[]{1.05f, 0.95f, 0.85f}, new float[]{0.06f, 0.02f, 0.06f});
    }
}
