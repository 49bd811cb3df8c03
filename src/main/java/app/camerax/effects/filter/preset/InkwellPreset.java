package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Inkwell" camera effect (branch 54 of Photo.createEffect): black and white.
 */
public final class InkwellPreset extends ColorPreset {
    public InkwellPreset(Context context) {
        super(0f, 1.1f, new float[]{1.1f, 1.1f, 1.1f}, new float[]{0f, 0f, 0f});
    }
}
