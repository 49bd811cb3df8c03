package app.camerax.effects.filter.preset;

import android.content.Context;

/**
 * The "Walden" camera effect (branch 63 of Photo.createEffect): a yellow wash, bright and faded.
 */
public final class WaldenPreset extends ColorPreset {
    public WaldenPreset(Context context) {
        super(1.6f, 0.9f, new float[]{1.1f, 1.1f, 0.9f}, new float[]{0.06f, 0.06f, 0f});
    }
}
