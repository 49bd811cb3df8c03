package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Amaro" camera effect (branch 49 of Photo.createEffect): bright and saturated, a little cool.
 */
public final class StickerEffect extends ColorPreset {
    public StickerEffect(Context context) {
        super(1.5f, 0.9f, new float[]{1.1f, 1.1f, 1.05f}, new float[]{0.02f, 0.02f, 0.04f});
    }
}
