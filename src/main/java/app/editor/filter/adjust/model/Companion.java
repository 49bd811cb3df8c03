/*
 * Groups eight adjustment settings into one object whose fields are checked non-null when it is
 * built. The mask constructor replaces each omitted setting with a new instance whose flag is
 * false and whose amounts are 0, then calls the full constructor. The full constructor checks all
 * eight arguments and stores them. Fields are public and have getters but no setters.
 */
package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Companion {
    public SpinBlurSettings brightness;
    public MotionBlurSettings contrast;
    public GaussianBlurSettings saturation;
    public RangeBlur temperature;
    public SharpnessAdjust sharpness;
    public HueAdjust hue;
    public ZoomBlurSettings highlights;
    public ShadowsAdjust shadows;

    public final ShadowsAdjust getShadows() {
        return this.shadows;
    }

    public final RangeBlur getTemperature() {
        return this.temperature;
    }

    public final HueAdjust getHue() {
        return this.hue;
    }

    public final SharpnessAdjust getSharpness() {
        return this.sharpness;
    }

    public final GaussianBlurSettings getSaturation() {
        return this.saturation;
    }

    public final ZoomBlurSettings getHighlights() {
        return this.highlights;
    }

    public final SpinBlurSettings getBrightness() {
        return this.brightness;
    }

    public final MotionBlurSettings getContrast() {
        return this.contrast;
    }

    // Each set bit in the mask replaces the matching argument with a disabled, zeroed default.
    public Companion(SpinBlurSettings brightnessParam, MotionBlurSettings contrastParam, GaussianBlurSettings saturationParam, RangeBlur temperatureParam, SharpnessAdjust sharpnessParam, HueAdjust hueParam, ZoomBlurSettings highlightsParam, ShadowsAdjust shadowsParam, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 covers the first parameter, bit 2 the second, and so on up to bit 128 for the
        // eighth. Example: mask 8 keeps seven passed settings and replaces only temperature with a
        // RangeBlur built from false and two zero amounts. Mask 255 builds all eight fresh, so
        // null may be passed for every setting.
        this(
                (i & 1) != 0 ? new SpinBlurSettings(false, 0.0f) : brightnessParam,
                (i & 2) != 0 ? new MotionBlurSettings(false, 0.0f) : contrastParam,
                (i & 4) != 0 ? new GaussianBlurSettings(false, 0.0f) : saturationParam,
                (i & 8) != 0 ? new RangeBlur(false, 0.0f, 0.0f) : temperatureParam,
                (i & 16) != 0 ? new SharpnessAdjust(false, 0.0f) : sharpnessParam,
                (i & 32) != 0 ? new HueAdjust(false, 0.0f) : hueParam,
                (i & 64) != 0 ? new ZoomBlurSettings(false, 0.0f) : highlightsParam,
                (i & 128) != 0 ? new ShadowsAdjust(false, 0.0f) : shadowsParam
        );
    }

    public Companion(SpinBlurSettings brightnessParam, MotionBlurSettings contrastParam, GaussianBlurSettings saturationParam, RangeBlur temperatureParam, SharpnessAdjust sharpnessParam, HueAdjust hueParam, ZoomBlurSettings highlightsParam, ShadowsAdjust shadowsParam) {
        // All eight checks run before any field is assigned, so a null argument throws at once.
        // The message names the parameter that was null.
        Intrinsics.checkNotNullParameter(brightnessParam, "brightness");
        Intrinsics.checkNotNullParameter(contrastParam, "contrast");
        Intrinsics.checkNotNullParameter(saturationParam, "saturation");
        Intrinsics.checkNotNullParameter(temperatureParam, "temperature");
        Intrinsics.checkNotNullParameter(sharpnessParam, "sharpness");
        Intrinsics.checkNotNullParameter(hueParam, "hue");
        Intrinsics.checkNotNullParameter(highlightsParam, "highlights");
        Intrinsics.checkNotNullParameter(shadowsParam, "shadows");
        // Stores the passed instances themselves, not copies, so a change made through a reference
        // the caller kept also shows here.
        this.brightness = brightnessParam;
        this.contrast = contrastParam;
        this.saturation = saturationParam;
        this.temperature = temperatureParam;
        this.sharpness = sharpnessParam;
        this.hue = hueParam;
        this.highlights = highlightsParam;
        this.shadows = shadowsParam;
    }
}
