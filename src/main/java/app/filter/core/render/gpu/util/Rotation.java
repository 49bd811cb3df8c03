package app.filter.core.render.gpu.util;

/**
 * How far a camera frame or texture is turned, clockwise.
 */
public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
