package app.editor.filter.adjust.model;

/**
 * Shapes for BlurSettings; its mask constructor falls back to None.
 */
public enum ShapeType {
    None,
    Circle,
    TwoLines
}
