/*
 * Wraps a GL program compiled from a vertex and a fragment shader, and prepares it to draw one
 * textured quad. The constructor compiles the program, reads the attribute locations, links, and
 * then looks up the fixed uniforms plus any extra named uniforms given in a map. Setters store the
 * input texture id, the alpha and the two 3x3 transforms. apply() later activates the program and
 * uploads all of that state. The Kotlin-style second constructor fills in the built-in
 * pass-through shaders when its mask bits ask for them.
 */
package app.gpu.image.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.graphics.curve.geom.Matrix2D;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GlShaderFilter implements ShaderProgram {
    public Matrix2D positionTransform;

    public Matrix2D textureTransform;

    public float alpha;

    /**
     * If hasError() is true the constructor returns at once, so every uniform location stays -1
     * and both attribute locations stay at their default of 0.
     */
    public final GlProgram loader;

    /**
     * Read before link(), unlike the uniform locations below.
     */
    public int positionAttribLoc;

    public int texCoordAttribLoc;

    public int positionTransformLoc;

    public int textureTransformLoc;

    public int inputTextureLoc;

    public int alphaLoc;

    /**
     * -1 means no input yet; apply() does nothing until setTextureId gives a real id.
     */
    public int textureId;

    public int getTextureId() {
        return textureId;
    }

    /**
     * Extra uniforms keyed by their GLSL name, kept in insertion order; only names whose location
     * resolved to 0 or more are stored.
     */
    public Map<String, Attribute> attributes;

    @Override
    public final Map<String, Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Returns null here, so apply() binds no second texture unless a subclass overrides both this
     * and getExtraTextureLoc.
     */
    public Texture getExtraTexture() {
        return null;
    }

    public Integer getExtraTextureLoc() {
        return null;
    }

    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * The value map pairs extra uniform names with their starting values; it may be null, which
     * adds no extra uniforms.
     */
    public GlShaderFilter(String vertexShader, String fragmentShader, final Map<String, ?> value) {
        this.positionTransformLoc = -1;
        this.textureTransformLoc = -1;
        this.inputTextureLoc = -1;
        this.alphaLoc = -1;
        this.textureId = -1;
        this.alpha = 1.0f;
        this.textureTransform = Matrix2D.IDENTITY;
        this.positionTransform = Matrix2D.IDENTITY;
        this.attributes = new LinkedHashMap<>();

        this.loader = new GlProgram(vertexShader, fragmentShader);

        if (loader.hasError()) {
            return ;
        }

        this.positionAttribLoc = loader.getAttribLocation("a_Position");
        this.texCoordAttribLoc = loader.getAttribLocation("a_TexCoord");

        GlProgram uniform = loader;
        // Uniform locations are only looked up after a successful link; if linking fails they keep
        // -1 and attributes stays empty.
        if (uniform.link()) {
            this.positionTransformLoc = uniform.getUniformLocation("u_PositionAffineTransform");
            this.textureTransformLoc = uniform.getUniformLocation("u_TextureAffineTransform");
            this.inputTextureLoc = uniform.getUniformLocation("inputImageTexture");
            this.alphaLoc = uniform.getUniformLocation("u_alpha");

            Map<String, ?> attrNames = value;
            if (attrNames == null) {
                return ;
            }
            for (Map.Entry<String, ?> item : attrNames.entrySet()) {
                String key = item.getKey();
                Object value2 = item.getValue();
                int loc = uniform.getUniformLocation(key);
                // A name the shader lacks gives -1 and is dropped, so later setAttributeValue
                // calls for that name do nothing.
                if (loc >= 0) {
                    getAttributes().put(key, new Attribute(loc, value2));
                }
            }
        }
    }

    public Matrix2D getPositionTransform() {
        return positionTransform;
    }

    @Override
    public void setPositionTransform(Matrix2D matrix2D) {
        Intrinsics.checkNotNullParameter(matrix2D, "<set-?>");
        this.positionTransform = matrix2D;
    }

    public Matrix2D getTextureTransform() {
        return textureTransform;
    }

    @Override
    public void setTextureTransform(Matrix2D matrix2D) {
        Intrinsics.checkNotNullParameter(matrix2D, "<set-?>");
        this.textureTransform = matrix2D;
    }

    @Override
    public void setAttributeValue(Object value, String key) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(key, "key");
        Attribute attribute = getAttributes().get(key);
        if (null != attribute) {
            attribute.setData(value);
        }
    }

    public final GlProgram getLoader() {
        return loader;
    }

    @Override
    public final int getPositionLoc() {
        return positionAttribLoc;
    }

    @Override
    public final int getTexCoordLoc() {
        return texCoordAttribLoc;
    }

    /**
     * Bit 1 selects the default vertex shader, bit 2 the default fragment shader and bit 4 a null
     * uniform map. For example, mask 6 keeps the caller's vertex shader, uses the built-in
     * fragment shader and registers no extra uniforms.
     */
    public GlShaderFilter(String vertexShader, String fragmentShader, HashMap hashMap, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                " : vertexShader, (mask & 2) != 0 ? "\n                uniform sampler2D inputImageTexture;\n                uniform lowp float u_alpha;\n\n                varying mediump vec2 textureCoordinate;\n\n                void main()\n                {\n                    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n                    gl_FragColor = vec4(base.rgb, base.a * u_alpha);\n                }\n                " : fragmentShader, (mask & 4) != 0 ? null : hashMap);
    }

    @Override
    public void apply() {
        GlShaderFilter iface = this;

        if (iface.getTextureId() != -1) {
            // The program must be current first, because glUniform calls write to whichever
            // program is in use.
            iface.getLoader().use();
            // The input goes on unit 1 and the optional extra texture on unit 3, and each sampler
            // uniform is set to the matching unit number.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, iface.getTextureId());
            GLES20.glUniform1i(iface.inputTextureLoc, 1);

            Texture texture = iface.getExtraTexture();
            Integer uniform = iface.getExtraTextureLoc();
            if (null != texture && null != uniform) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getId());
                GLES20.glUniform1i(uniform, 3);
            }

            float[] array = iface.getPositionTransform().toArray();
            FloatBuffer floatBuffer = ImageEngine.INSTANCE.floatBuffer(array);
            // GL ignores a location of -1, so this upload is harmless when the shader has no such
            // uniform.
            GLES20.glUniformMatrix3fv(iface.positionTransformLoc, 1, false, floatBuffer);

            float[] array2 = iface.getTextureTransform().toArray();
            FloatBuffer floatBuffer2 = ImageEngine.INSTANCE.floatBuffer(array2);
            GLES20.glUniformMatrix3fv(iface.textureTransformLoc, 1, false, floatBuffer2);

            if (iface.alphaLoc != -1) {
                GLES20.glUniform1f(iface.alphaLoc, iface.getAlpha());
            }

            // Runs last, while this program is still in use.
            UniformUtils.applyUniforms(iface);
        }
    }
}
