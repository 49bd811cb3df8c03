package app.gpu.image.filter;

import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

/**
 * Blend program of one {@link BlendMode}: mixes a layer texture (offset) over a base texture
 * (index) at a strength, drawn by the full-screen quad {@link FullScreenQuadBuffers}. The program is built on
 * first use, so it needs a current GL context only when drawing.
 */
public final class BlendProgram {
    public static final String VERTEX_SHADER = "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "attribute vec2 a_FlippedTexCoord;\n"
            + "varying vec2 v_baseCoord;\n"
            + "varying vec2 v_layerCoord;\n"
            + "void main() {\n"
            + "    gl_Position = a_Position;\n"
            + "    v_baseCoord = a_TexCoord;\n"
            + "    v_layerCoord = a_FlippedTexCoord;\n"
            + "}\n";

    public final BlendMode blendMode;
    public int index = -1;
    public int offset = -1;
    public float strength = 1.0f;
    public GlProgram program;

    public BlendProgram(BlendMode blendMode) {
        Intrinsics.checkNotNullParameter(blendMode, "blendMode");
        this.blendMode = blendMode;
    }

    /**
     * The colour the layer gives over the base in this mode, before the strength mix (GLSL, over
     * base colour b and straight layer colour l).
     */
    public static String blendExpression(BlendMode mode) {
        switch (mode) {
            case MULTIPLY:
                return "b * l";
            case ADD:
                return "min(b + l, vec3(1.0))";
            case DARKEN:
                return "min(b, l)";
            case SCREEN:
                return "vec3(1.0) - (vec3(1.0) - b) * (vec3(1.0) - l)";
            case COLOR:
                return "clamp(l + vec3(dot(b, LUMA) - dot(l, LUMA)), 0.0, 1.0)";
            case SOFT_LIGHT:
                return "(vec3(1.0) - 2.0 * l) * b * b + 2.0 * l * b";
            case ALPHA:
            default:
                return "l";
        }
    }

    public static String fragmentShader(BlendMode mode) {
        return "precision mediump float;\n"
                + "const vec3 LUMA = vec3(0.299, 0.587, 0.114);\n"
                + "uniform sampler2D u_base;\n"
                + "uniform sampler2D u_layer;\n"
                + "uniform float u_strength;\n"
                + "varying vec2 v_baseCoord;\n"
                + "varying vec2 v_layerCoord;\n"
                + "void main() {\n"
                + "    vec4 base = texture2D(u_base, v_baseCoord);\n"
                + "    vec4 layer = texture2D(u_layer, v_layerCoord);\n"
                + "    vec3 b = base.rgb;\n"
                + "    vec3 l = layer.a > 0.0 ? layer.rgb / layer.a : layer.rgb;\n"
                + "    vec3 blended = " + blendExpression(mode) + ";\n"
                + "    gl_FragColor = vec4(mix(b, blended, layer.a * u_strength), base.a);\n"
                + "}\n";
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setStrength(float strength) {
        this.strength = strength;
    }

    public final GlProgram getProgram() {
        if (program == null) {
            program = new GlProgram(VERTEX_SHADER, fragmentShader(blendMode));
            program.link();
        }
        return program;
    }

    /**
     * Makes the program current with the base texture on unit 0, the layer on unit 1 and the
     * strength set.
     */
    public final void useProgram() {
        GlProgram loader = getProgram();
        loader.use();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, index);
        GLES20.glUniform1i(loader.getUniformLocation("u_base"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, offset);
        GLES20.glUniform1i(loader.getUniformLocation("u_layer"), 1);
        GLES20.glUniform1f(loader.getUniformLocation("u_strength"), strength);
    }

    public final int getPositionLocation() {
        return getProgram().getAttribLocation("a_Position");
    }

    public final int getTexCoordLocation() {
        return getProgram().getAttribLocation("a_TexCoord");
    }

    public final int getFlippedTexCoordLocation() {
        return getProgram().getAttribLocation("a_FlippedTexCoord");
    }
}
