package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Toaster" camera effect (branch 61 of Photo.createEffect): high contrast, a burnt orange.
 */
public final class ToasterPreset extends ColorPreset {
    public ToasterPreset(Context context) {
        super(1f, 1.5f, new float[]{1.1f, 0.95f, 0.8f}, new float[]{0.08f, 0.02f, 0f});
    }
}
