package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "1977" camera effect (branch 48 of Photo.createEffect): a pink, brightened and faded look.
 */
public final class PinkFadePreset extends ColorPreset {
    public PinkFadePreset(Context context) {
        super(1.3f, 1.1f, new float[]{1.1f, 1f, 1.05f}, new float[]{0.08f, 0.02f, 0.06f});
    }
}
