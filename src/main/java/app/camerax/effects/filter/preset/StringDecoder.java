package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Lord Kelvin" camera effect (branch 56 of Photo.createEffect): a strong orange warmth.
 */
public final class StringDecoder extends ColorPreset {
    public StringDecoder(Context context) {
        super(1.2f, 1.1f, new float[]{1.2f, 1f, 0.75f}, new float[]{0.06f, 0.02f, 0f});
    }
}
