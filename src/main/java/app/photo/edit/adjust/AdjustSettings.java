/*
 * Holds eight non-null option objects, one for each adjustment slot, and exposes each through a
 * getter. The fields are final, so changing a slot means building a new AdjustSettings. The mask
 * constructor fills each slot whose bit is set with an option object built from all-false flags.
 * It then hands every argument to the main constructor, which rejects null for any slot.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustSettings {
    public final GlowOptions brightness;
    public final ExtraOptions contrast;
    public final SaturationSettings saturation;
    /**
     * temperature is the only slot whose default object takes three flags; every other slot's
     * default takes two.
     */
    public final NoiseOptions temperature;
    public final SharpenOptions sharpness;
    public final HueAdjust hue;
    public final TintOptions highlights;
    public final BeautyOptions shadows;

    public AdjustSettings(GlowOptions brightness, ExtraOptions contrast, SaturationSettings saturation, NoiseOptions temperature, SharpenOptions sharpness, HueAdjust hue, TintOptions highlights, BeautyOptions shadows) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first one, brightness before contrast.
        Intrinsics.checkNotNullParameter(brightness, "brightness");
        Intrinsics.checkNotNullParameter(contrast, "contrast");
        Intrinsics.checkNotNullParameter(saturation, "saturation");
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Intrinsics.checkNotNullParameter(sharpness, "sharpness");
        Intrinsics.checkNotNullParameter(hue, "hue");
        Intrinsics.checkNotNullParameter(highlights, "highlights");
        Intrinsics.checkNotNullParameter(shadows, "shadows");
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.temperature = temperature;
        this.sharpness = sharpness;
        this.hue = hue;
        this.highlights = highlights;
        this.shadows = shadows;
    }

    /**
     * Bit values 1, 2, 4 … 128 of i2 mark the slots in parameter order, brightness first and
     * shadows last. A set bit means the argument passed for that slot is ignored.
     */
    public /* synthetic */ AdjustSettings(GlowOptions glowOptions, ExtraOptions extraOptions, SaturationSettings saturationSettings, NoiseOptions noiseOptions, SharpenOptions sharpenOptions, HueAdjust hueAdjust, TintOptions tintOptions, BeautyOptions beautyOptions, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: i2 = 5 sets bits 1 and 4, so brightness and saturation get new all-false
        // objects and the other six slots use the passed arguments. A null passed for an unset
        // slot still fails in the main constructor.
        this((i2 & 1) != 0 ? new GlowOptions(false, false) : glowOptions, (i2 & 2) != 0 ? new ExtraOptions(false, false) : extraOptions, (i2 & 4) != 0 ? new SaturationSettings(false, false) : saturationSettings, (i2 & 8) != 0 ? new NoiseOptions(false, false, false) : noiseOptions, (i2 & 16) != 0 ? new SharpenOptions(false, false) : sharpenOptions, (i2 & 32) != 0 ? new HueAdjust(false, false) : hueAdjust, (i2 & 64) != 0 ? new TintOptions(false, false) : tintOptions, (i2 & 128) != 0 ? new BeautyOptions(false, false) : beautyOptions);
    }

    public final BeautyOptions getShadows() {
        return this.shadows;
    }

    public final NoiseOptions getTemperature() {
        return this.temperature;
    }

    public final HueAdjust getHue() {
        return this.hue;
    }

    public final SharpenOptions getSharpness() {
        return this.sharpness;
    }

    public final SaturationSettings getSaturation() {
        return this.saturation;
    }

    public final TintOptions getHighlights() {
        return this.highlights;
    }

    public final GlowOptions getBrightness() {
        return this.brightness;
    }

    public final ExtraOptions getContrast() {
        return this.contrast;
    }
}
