package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Sutro" camera effect (branch 60 of Photo.createEffect): dark, desaturated purple-brown.
 */
public final class SutroPreset extends ColorPreset {
    public SutroPreset(Context context) {
        super(0.8f, 1.2f, new float[]{0.95f, 0.85f, 0.85f}, new float[]{0.02f, 0f, 0.02f});
    }
}
