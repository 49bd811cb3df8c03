package app.core.filters;

/**
 * Holds the map keys for the color filters; only levels and brightness carry a numeric type, as
 * distinct bit flags 0x1 and 0x2.
 */
public class FilterKeys {
    public static int levelsType = 0x1;
    public static String levelsKey = "levels";
    public static int brightnessType = 0x2;
    public static String brightnessKey = "brightness";
    public static String contrastKey = "contrast";
    public static String saturationKey = "saturation";
    // Set by the cartoon filters (app.filter2.CartoonFilterLoader); no colour filter reads them yet.
    public static String sharpnessKey = "sharpness";
    public static String vignetteKey = "vignette";
}
