package app.editor.filter.adjust.model;

/**
 * Three fit modes, Cover, Shear and None, with no extra data.
 */
public enum FitMode {
    Cover,
    Shear,
    None;
}
