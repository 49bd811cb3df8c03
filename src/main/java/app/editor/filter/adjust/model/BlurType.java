package app.editor.filter.adjust.model;

/**
 * Blur kinds for BlurSettings; its mask constructor defaults to None.
 */
public enum BlurType {
    None,
    Gaussian,
    Motion,
    RadialSpin,
    RadialZoom,
    Boken,
    Pixelation
}
