package app.filter2.base;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import app.render.gl.geometry.gles.ShaderProgramUtils;

/**
 * Base of the GL image filters: one shader program drawing a textured quad. The vertex shader
 * reads the attributes "position" and "inputTextureCoordinate", the fragment shader samples
 * "inputImageTexture" on unit 0. Uniform values set through {@link #setFloat} are queued and sent
 * before the next draw, on the GL thread.
 */
public class BaseGlFilter {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public final String name;
    public final String vertexShader;
    public final String fragmentShader;
    public int program;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    public int frameWidth;
    public int frameHeight;
    public boolean initialized;
    public boolean enabled = true;

    public BaseGlFilter() {
        this("NoFilter", NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public BaseGlFilter(String name, String vertexShader, String fragmentShader) {
        this.name = name;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public final void init() {
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {
        program = ShaderProgramUtils.INSTANCE.createProgram(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(program, "position");
        uniformTexture = GLES20.glGetUniformLocation(program, "inputImageTexture");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    public void onInitialized() {
    }

    public void destroy() {
        initialized = false;
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /** The size of the surface the output is shown on; a filter sized by the display overrides it. */
    public void onDisplaySizeChanged(int width, int height) {
    }

    /** Sets up offscreen targets of the output size; a single-pass filter needs none. */
    public void initFramebuffers(int width, int height) {
    }

    public void releaseFramebuffers() {
    }

    /** The texture that holds this filter's result for the given input; a plain pass keeps it. */
    public int getNextTexture(int textureId) {
        return textureId;
    }

    /** Runs the uniform updates queued since the last draw. */
    public void prepareDraw() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    /** Draws the texture through the program; -1 when the program is not set up yet. */
    public int onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        prepareDraw();
        if (!initialized) {
            return -1;
        }
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
        }
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return 1;
    }

    /** Sends per-draw uniforms; called with the program bound, before the quad is drawn. */
    public void onDrawArraysPre() {
    }

    /** Strength of the effect, 0 to 1; filters with a strength uniform override it. */
    public void setPercent(float percent) {
    }

    public final void setFloat(final int location, final float value) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(() -> GLES20.glUniform1f(location, value));
        }
    }

    public int getProgram() {
        return program;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
