package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Hefe" camera effect (branch 52 of Photo.createEffect): high contrast, saturated and warm.
 */
public final class HefePreset extends ColorPreset {
    public HefePreset(Context context) {
        super(1.3f, 1.5f, new float[]{1.05f, 1f, 0.9f}, new float[]{0f, 0f, 0f});
    }
}
