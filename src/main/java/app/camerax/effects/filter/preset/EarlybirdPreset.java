package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Earlybird" camera effect (branch 51 of Photo.createEffect): soft, warm and faded.
 */
public final class EarlybirdPreset extends ColorPreset {
    public EarlybirdPreset(Context context) {
        super(0.9f, 0.9f, new float[]{1.1f, 1f, 0.85f}, new float[]{0.08f, 0.04f, 0f});
    }
}
