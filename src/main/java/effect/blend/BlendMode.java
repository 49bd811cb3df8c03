/*
 * Lists the blend modes; NormalBlendNode.blendName maps each to a shader name, with Normal,
 * Dissolve, Hue and None all falling back to NormalBlend.
 */
package effect.blend;

public enum BlendMode {
    Normal,
    Screen,
    Darken,
    Lighten,
    LinearBurn,
    Dissolve,
    Multiply,
    ColorBurn,
    DarkerColor,
    ColorDodge,
    LinearDodge,
    LighterColor,
    Overlay,
    SoftLight,
    HardLight,
    VividLight,
    LinearLight,
    PinLight,
    HardMix,
    Difference,
    Exclusion,
    Subtract,
    Divide,
    Hue,
    Saturation,
    Color,
    Luminosity,
    None
}
