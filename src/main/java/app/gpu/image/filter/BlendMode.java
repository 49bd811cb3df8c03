/*
 * Names seven blend modes; only the constants are defined here.
 */
package app.gpu.image.filter;

public enum BlendMode {
    ALPHA,
    MULTIPLY,
    ADD,
    DARKEN,
    COLOR,
    SCREEN,
    SOFT_LIGHT
}
