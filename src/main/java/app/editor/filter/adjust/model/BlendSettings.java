/*
 * Holds a toggleable blend step's mode and strength. The mask constructor fills in defaults and
 * then calls the full constructor, which passes the flag on to ToggleableSetting and rejects a
 * null mode.
 */
package app.editor.filter.adjust.model;

import effect.blend.BlendMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlendSettings extends ToggleableSetting {
    public BlendMode blendMode;
    public float strength;

    public final void setBlendMode(BlendMode blendMode) {
        // This throws on null, so a call to this setter never stores a null mode.
        Intrinsics.checkNotNullParameter(blendMode, "<set-?>");
        this.blendMode = blendMode;
    }

    public final BlendMode getBlendMode() {
        return this.blendMode;
    }

    public final void setStrength(float f) {
        this.strength = f;
    }

    public final float getStrength() {
        return this.strength;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public BlendSettings(boolean z, BlendMode blendMode, float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 keeps the passed flag but gives Normal mode and strength 1.0, while mask
        // 0 passes all three arguments through.
        this((i & 1) != 0 ? true : z, (i & 2) != 0 ? BlendMode.Normal : blendMode, (i & 4) != 0 ? 1.0f : f);
    }

    public BlendSettings(boolean z, BlendMode blendMode, float f) {
        super(z);
        Intrinsics.checkNotNullParameter(blendMode, "mode");
        this.blendMode = blendMode;
        this.strength = f;
    }
}
