package app.core.common.util;

/**
 * Whether the GL context the filters draw in is OpenGL ES 3 (half-float render targets). Nothing in
 * the tree sets it, so the filters take their GLES 2 graphs.
 */
public final class GlConfig {
    public static boolean isGles3;

    private GlConfig() {
    }
}
