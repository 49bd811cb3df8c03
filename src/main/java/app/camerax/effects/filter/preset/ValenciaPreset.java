package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Valencia" camera effect (branch 62 of Photo.createEffect): a faded warmth.
 */
public final class ValenciaPreset extends ColorPreset {
    public ValenciaPreset(Context context) {
        super(0.95f, 1.08f, new float[]{1.08f, 1.04f, 0.96f}, new float[]{0.04f, 0.02f, 0.02f});
    }
}
