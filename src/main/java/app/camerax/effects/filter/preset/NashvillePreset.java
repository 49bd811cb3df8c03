package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Nashville" camera effect (branch 57 of Photo.createEffect): pink and peach, with lifted shadows.
 */
public final class NashvillePreset extends ColorPreset {
    public NashvillePreset(Context context) {
        super(1.2f, 1.2f, new float[]{1.05f, 1f, 0.9f}, new float[]{0.08f, 0.04f, 0.1f});
    }
}
