package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Lomo" camera effect (branch 55 of Photo.createEffect): strong contrast and colour.
 */
public final class LomoPreset extends ColorPreset {
    public LomoPreset(Context context) {
        super(1.3f, 1.3f, new float[]{1f, 1.05f, 0.95f}, new float[]{0f, 0f, 0f});
    }
}
