package app.filter.engine.gles.core.model.pipeline;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.gl.GlCoordinates;
import app.render.gl.geometry.gles.ShaderProgramUtils;

/**
 * First stage of the camera preview: draws the camera's external (OES) texture with the frame's
 * transform, either straight onto the surface or, while a live filter is on, into an offscreen
 * texture that the filter reads.
 */
public class FilterPipeline {
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}";
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public final Context context;
    public final float[] transform = new float[16];
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public int program;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTransform;
    public int uniformTexture;
    public int width;
    public int height;
    /** Offscreen target of the filtered path; -1 while there is none. */
    public int frameBuffer = -1;
    public int frameTexture = -1;
    public int frameWidth;
    public int frameHeight;
    public boolean filtersEnabled;

    public FilterPipeline(Context context) {
        this.context = context;
        Matrix.setIdentityM(transform, 0);
        cubeBuffer = ByteBuffer.allocateDirect(GlCoordinates.CUBE.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(GlCoordinates.CUBE).position(0);
        textureBuffer = ByteBuffer.allocateDirect(GlCoordinates.TEXTURE.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(GlCoordinates.TEXTURE).position(0);
    }

    /** Builds the program in the current GL context; GL objects of an earlier context are gone. */
    public void init() {
        program = ShaderProgramUtils.INSTANCE.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        attribPosition = GLES20.glGetAttribLocation(program, "position");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        uniformTransform = GLES20.glGetUniformLocation(program, "textureTransform");
        uniformTexture = GLES20.glGetUniformLocation(program, "inputImageTexture");
        frameBuffer = -1;
        frameTexture = -1;
    }

    /** The SurfaceTexture's transform of the latest camera frame. */
    public void updateTransform(float[] matrix) {
        System.arraycopy(matrix, 0, transform, 0, 16);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Draws the camera frame onto the current target with the given geometry. */
    public void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        GLES20.glUseProgram(program);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        GLES20.glUniformMatrix4fv(uniformTransform, 1, false, transform, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(uniformTexture, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /**
     * Draws the whole camera frame into the offscreen texture (made at the current size when
     * missing) and returns that texture for the live filter.
     */
    public int process(int textureId) {
        if (frameBuffer == -1) {
            applyFilter(width, height);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, frameWidth, frameHeight);
        draw(textureId, cubeBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
        return frameTexture;
    }

    /** No live filter: the offscreen target is dropped and frames go straight to the surface. */
    public void disableFilters() {
        filtersEnabled = false;
        releaseFrameBuffer();
    }

    /** A live filter is on: the offscreen target follows the given size. */
    public void applyFilter(int width, int height) {
        filtersEnabled = true;
        if (frameBuffer != -1 && frameWidth == width && frameHeight == height) {
            return;
        }
        releaseFrameBuffer();
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBuffer = ids[0];
        GLES20.glGenTextures(1, ids, 0);
        frameTexture = ids[0];
        frameWidth = width;
        frameHeight = height;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void releaseFrameBuffer() {
        if (frameTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            frameTexture = -1;
        }
        if (frameBuffer != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = -1;
        }
    }
}
