/*
 * Picks an EGL framebuffer configuration for a GLSurfaceView. The constructors build the requested
 * color, alpha, depth and stencil sizes once into the immutable configSpec attribute list and the
 * size fields. chooseConfig queries EGL in two passes for candidates, then passes them to
 * chooseMatchingConfig. That method returns the first candidate whose depth and stencil are at
 * least the request and whose color and alpha sizes match exactly. A failed query or a missing
 * match throws IllegalArgumentException instead of returning null.
 */
package app.gl;

import android.opengl.GLSurfaceView;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * EGL config chooser for GLSurfaceView.
 * <p>
 * Defaults to RGB565 before API 17 and RGB888 from API 17 on, with no alpha
 * channel and an optional 16 bit depth buffer.
 * <p>
 * For OpenGL ES 2 rendering, make sure to call the constructor with GL version
 * set to 2.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * The SDK level is read from the string form of the version and parsed; from level 17 on, the
     * defaults use 8 bits per color channel instead of 5/6/5.
     */
    public static final boolean isApi17OrLater = Integer.parseInt(android.os.Build.VERSION.SDK) >= 17;

    public final int[] configSpec;

    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;
    public final int stencilSize;

    public EglConfigChooser(final boolean hasDepth, final int glesVersion) {
        // Example: below API 17 with hasDepth true this requests red 5, green 6, blue 5, alpha 0,
        // depth 16, stencil 0.
        this(isApi17OrLater ? 8 : 5, isApi17OrLater ? 8 : 6, isApi17OrLater ? 8 : 5, 0, hasDepth ? 16 : 0, 0, glesVersion);
    }

    public EglConfigChooser(
            final int redSize,
            final int greenSize,
            final int blueSize,
            final int alphaSize,
            final int depthSize,
            final int stencilSize,
            final int glesVersion) {
        // The spec is attribute/value pairs closed by EGL_NONE, and withGlesVersion relies on
        // EGL_NONE being the last element.
        this.configSpec = withGlesVersion(new int[]{
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, stencilSize,
                EGL10.EGL_NONE
        }, glesVersion);
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    @Override
    public EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display) {
        final int[] numConfig = new int[1];
        // With a null array and size 0, this first pass only stores the number of matching configs
        // in numConfig[0].
        if (!egl.eglChooseConfig(display, configSpec, null, 0, numConfig)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        final int numConfigs = numConfig[0];
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        final EGLConfig[] configs = new EGLConfig[numConfigs];
        // The second pass fills an array sized exactly to the count from the first pass.
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        // eglChooseConfig treats the requested sizes as minimums, so candidates may have deeper
        // color; the exact color and alpha filter happens here.
        final EGLConfig config = chooseMatchingConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    public final int getConfigAttrib(
            final EGL10 egl,
            final EGLDisplay display,
            final EGLConfig config,
            final int attribute,
            final int defaultValue) {
        final int[] value = new int[1];
        // Returns defaultValue whenever the query fails, so a failed lookup of depth or stencil
        // counts as 0.
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : defaultValue;
    }

    public EGLConfig chooseMatchingConfig(final EGL10 egl, final EGLDisplay display, final EGLConfig[] configs) {
        for (final EGLConfig config : configs) {
            final int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            final int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            // Depth and stencil are minimums while color and alpha must be equal. Example: for a
            // 5/6/5 request with depth 16, an 8/8/8 config with depth 24 is skipped, but a 5/6/5
            // config with depth 24 is accepted.
            if ((d >= depthSize) && (s >= stencilSize)) {
                final int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                final int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                final int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                final int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }

        // A null result makes chooseConfig throw "No config chosen".
        return null;
    }

    public final int[] withGlesVersion(final int[] configSpec, final int glesVersion) {
        // Only version 2 changes the spec; any other value returns the same array unchanged.
        if (glesVersion != 2) {
            return configSpec;
        }
        final int size = configSpec.length;
        int[] newConfigSpec = new int[size + 2];
        // Copies everything except the trailing EGL_NONE, then appends the renderable-type pair
        // and a new terminator. Example: the 13-element spec becomes 15 elements: the 12 pair
        // entries, EGL_RENDERABLE_TYPE, 4 and EGL_NONE.
        System.arraycopy(configSpec, 0, newConfigSpec, 0, size - 1);
        newConfigSpec[size - 1] = EGL10.EGL_RENDERABLE_TYPE;
        // EGL_OPENGL_ES2_BIT
        newConfigSpec[size] = 4;
        newConfigSpec[size + 1] = EGL10.EGL_NONE;

        return newConfigSpec;
    }

}
