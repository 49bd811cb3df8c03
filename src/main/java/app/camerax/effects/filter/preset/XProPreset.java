package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "X-Pro II" camera effect (branch 64 of Photo.createEffect): cross-processed: strong contrast, yellow-green highlights, blue shadows.
 */
public final class XProPreset extends ColorPreset {
    public XProPreset(Context context) {
        super(1.1f, 1.3f, new float[]{1.05f, 1.1f, 0.85f}, new float[]{0f, 0f, 0.06f});
    }
}
