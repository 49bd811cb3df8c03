package app.gesture.overlay;

/** Shape of the hole a GuideView cuts around its target. */
public enum ShapeType {
    ROUNDED_RECTANGLE
}
