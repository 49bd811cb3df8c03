package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Sierra" camera effect (branch 59 of Photo.createEffect): faded, low contrast and warm.
 */
public final class SierraPreset extends ColorPreset {
    public SierraPreset(Context context) {
        super(0.9f, 0.8f, new float[]{1.05f, 1f, 0.95f}, new float[]{0.06f, 0.05f, 0.04f});
    }
}
