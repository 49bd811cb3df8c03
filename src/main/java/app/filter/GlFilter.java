/*
 * Base shader filter that draws one quad with a compiled GL program. init looks up the program by
 * shader name in the FilterManager map, then reads the aPosition attribute and the two flip
 * uniforms from it, then fills direct native-order buffers with 8 position floats and the 6 short
 * indices. draw binds an optional target framebuffer and, only while ready is true, draws two
 * triangles with premultiplied-alpha blending and then resets blend, program and framebuffer
 * state. Each GL step is followed by a GlErrorLogger check tagged with a short code. The ready
 * flag links init, draw and onRelease: init sets it, draw tests it, and release clears it.
 */
package app.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.render.gl.geometry.gles.GlErrorLogger;
import app.render.gl.geometry.gles.Quad;
import app.filter.shader.FilterManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GlFilter extends RenderFilter {
    public Quad positionValues = new Quad();
    public Quad texCoordValues = new Quad();
    public int positionHandle = -1;
    public int width;
    public int upDownFlipHandle = -1;
    public int leftRightFlipHandle = -1;
    /**
     * Sized for 4 vertices of 2 floats (32 bytes). Native byte order matters because GL reads the
     * raw bytes of the direct buffer. initBuffers, setPositionValues and uploadVertices each swap
     * in a new buffer.
     */
    public FloatBuffer positionBuffer = ByteBuffer.allocateDirect(
            Float.BYTES * 8 // 4 vertices, 2 items per vertex
    ).order(
            ByteOrder.nativeOrder()
    ).asFloatBuffer();
    public int height;

    /**
     * The triangles 0,1,2 and 1,2,3 share the edge from vertex 1 to vertex 2. Four vertices laid
     * out in zigzag order therefore fill a rectangle.
     */
    public short[] indexArray = new short[]{
            0, 1, 2, 1, 2, 3
    };
    public ShortBuffer indexBuffer = ByteBuffer.allocateDirect(
            Short.BYTES * 6 // 6 indices, two triangles
    ).order(
            ByteOrder.nativeOrder()
    ).asShortBuffer();
    /**
     * Defaults to true, so applyFlips sends 1 to uUpDownFlip unless a caller changes it.
     */
    public boolean upDownFlip = true;
    public boolean leftRightFlip;
    /**
     * Stays -1 until init runs. It becomes -2 when the shader name is missing from the map or
     * after releasePosition. Only a positive value counts as ready.
     */
    public int programHandle = -1;
    public String simpleName = "";
    public boolean logEnabled = false;
    public boolean ready = false;
    public boolean enabled;
    public String logTag = "jdoe";
    public String shaderName = "NoInput";

    public GlFilter() {
        String tempName = this.getClass().getSimpleName();
        simpleName = tempName;
    }

    /**
     * Hook called at the start of init, before the program handle is resolved.
     */
    public void initTexture() {
    }

    /**
     * Hook called after onPreInit, before the program handle is resolved.
     */
    public void onPostInit() {
    }

    @Override
    public void init(FilterManager shaderManager) {
        super.init(shaderManager);
        initTexture();
        onPostInit();
        initProgramHandle(shaderManager);
        initPositionAttrib();
        initUniforms();
        initBuffers();
    }

    public void initProgramHandle(FilterManager shaderManager) {
        // A missing key yields null, which is mapped to -2 so that the handle is never positive
        // and ready stays false.
        Integer newProgram = shaderManager.getFilterMap().get(getShaderName());
        setProgramHandle(newProgram == null ? -2 : newProgram);
        if (isLogEnabled()) {
            String state = getProgramHandle() > 0 ? "ok" : "not ok";
            Log.w(getLogTag(), getLogTag() + " " + getSimpleName() + " shader program: " + getProgramHandle() + ", " + state);
        }
        setReady(getProgramHandle() > 0);
    }

    public void initPositionAttrib() {
        setPositionHandle(getAttribLocation("aPosition"));
    }

    public void initUniforms() {
        setUpDownFlipHandle(getUniformLocation("uUpDownFlip"));
        setLeftRightFlipHandle(getUniformLocation("uLeftRightFlip"));
    }

    public void initBuffers() {
        // New buffers are built here, so position values set before init are written into the
        // buffer that draw will use.
        setPositionBuffer(ByteBuffer.allocateDirect(Float.BYTES * 8).order(ByteOrder.nativeOrder()).asFloatBuffer());
        getPositionBuffer().put(getPositionValues().toArray());
        getPositionBuffer().position(0);
        // Capacity follows getIndices().length: 6 shorts take 12 bytes. The count passed to
        // glDrawElements in draw is a fixed 6.
        setIndexBuffer(ByteBuffer.allocateDirect(Short.BYTES * getIndices().length).order(ByteOrder.nativeOrder()).asShortBuffer());
        getIndexBuffer().put(getIndices()).position(0);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    @Override
    public void draw(int[] inputTexID, final int framebuffer, int index) {
        // A value of 0 or below leaves the current binding alone. Only a framebuffer bound here is
        // reset to 0 at the end of draw.
        if (framebuffer > 0) {
            runGl(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, framebuffer);
                    return Unit.INSTANCE;
                }
            }, 111);
        }

        if (!isReady()) {
            if (isLogEnabled()) {
                Log.e(getLogTag(), getLogTag() + " " + getClass().getName() + " shader is not ok");
            }
            return;
        }
        runGl(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GLES31.glUseProgram(getProgramHandle());
                return Unit.INSTANCE;
            }
        }, 16);
        GLES31.glEnable(GLES31.GL_BLEND);
        checkGlError(28);
        // The source is added unscaled and the destination is scaled by one minus source alpha,
        // which suits colors premultiplied by alpha. For example, a source alpha of 0.25 keeps 75%
        // of the destination color.
        GLES31.glBlendFunc(GLES31.GL_ONE, GLES31.GL_ONE_MINUS_SRC_ALPHA);
        checkGlError(30);
        applyFlips();
        // With logging on, the first draw rebuilds the position buffer from positionValues and
        // then turns logging off. Later draws skip the rebuild and all logging.
        if (isLogEnabled()) {
            uploadVertices();
            setLogEnabled(false);
        }
        // Passing true enables the attribute array before pointing it at the client-side buffer. A
        // negative position handle skips both steps.
        setVertexAttribPointer(true, getPositionHandle(), getPositionBuffer(), "2fP");
        checkGlError(36);
        // Draws 6 unsigned-short indices read directly from the index buffer, which forms two
        // triangles.
        GLES31.glDrawElements(GLES31.GL_TRIANGLES, 6, GLES31.GL_UNSIGNED_SHORT, getIndexBuffer());
        checkGlError(39);
        // Disabling the attribute and blending and unbinding the program keep this filter's state
        // out of whatever draws next.
        GLES31.glDisableVertexAttribArray(getPositionHandle());
        checkGlError(50);
        GLES31.glDisable(GLES31.GL_BLEND);
        checkGlError(55);
        GLES31.glUseProgram(0);
        checkGlError(65);
        if (framebuffer > 0) {
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            checkGlError(66);
        }
    }

    /**
     * Runs the GL lambda and then checks for errors under the given code. For example, code 16
     * tags any error from glUseProgram.
     */
    public void runGl(Function0<Unit> glFun, int code) {
        glFun.invoke();
        checkGlError(code);
    }

    public void applyFlips() {
        // true maps to 1 and false to -1. setU1i skips the upload when a handle is negative but
        // still runs the error check.
        setU1i(getUpDownFlipHandle(), isUpDownFlip() ? 1 : -1, "1i");
        setU1i(getLeftRightFlipHandle(), isLeftRightFlip() ? 1 : -1, "1i");
    }

    @Override
    public void update(float times) {
    }

    @Override
    public void onRelease() {
        if (isLogEnabled()) Log.d(getLogTag(), getLogTag() + " " + getSimpleName() + " " + getShaderName());
        // Releasing the position state sets the handle to -2 and clears ready, so draw returns
        // early until init runs again.
        releasePosition();
        releaseTexCoords();
        releaseFlipHandles();
        super.onRelease();
    }

    public void releasePosition() {
        setProgramHandle(-2);
        setReady(false);
    }

    public void releaseTexCoords() {
    }

    public void releaseFlipHandles() {
    }

    /**
     * Reports GL errors under a tag made of this filter's names and the given code.
     */
    public void check(String code, boolean strict) {
        GlErrorLogger.INSTANCE.check(getLogTag() + " " + getClass().getName() + " " + getShaderName() + " " + code, strict);
    }

    public void checkGlError(int code) {
        // Always checks in non-strict mode, with the number turned into the tag text, e.g. 28
        // becomes "28".
        check(String.valueOf(code), false);
    }

    /**
     * Failed lookups return a negative location. They are logged only when isLogEnabled() is
     * true, and callers must treat a negative value as "absent".
     */
    public final int getAttribLocation(int program, String name) {
        int location = GLES31.glGetAttribLocation(program, name);
        if (isLogEnabled()) {
            // The attribute name itself serves as the error-check tag. This check and the log line
            // run only while logging is enabled.
            check(name, false);
            if (location < 0) {
                Log.e(getLogTag(), getLogTag() + " " + getSimpleName() + " ALoc " + name + " = " + location);
            }
        }
        return location;
    }

    public final int getAttribLocation(String name) {
        return getAttribLocation(getProgramHandle(), name);
    }

    public final int getUniformLocation(int program, String name) {
        int location = GLES31.glGetUniformLocation(program, name);
        if (isLogEnabled()) {
            check(name, false);
            if (location < 0) {
                Log.e(getLogTag(), getLogTag() + " " + getSimpleName() + " ULoc " + name + " = " + location + ", shader = " + program);
            }
        }
        return location;
    }

    public final int getUniformLocation(String name) {
        return getUniformLocation(getProgramHandle(), name);
    }

    public final void initUniformLocation(NamedInt uniform) {
        // Writes the looked-up location back into the uniform object, so a later setUniform call
        // can use it without another lookup.
        uniform.setLocation(getUniformLocation(getProgramHandle(), uniform.getName()));
    }

    public String getLogTag() {
        return logTag;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getProgramHandle() {
        return programHandle;
    }

    public void setProgramHandle(int programHandle) {
        this.programHandle = programHandle;
    }

    public FloatBuffer getPositionBuffer() {
        return positionBuffer;
    }

    public void setPositionBuffer(FloatBuffer positionBuffer) {
        this.positionBuffer = positionBuffer;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setPositionHandle(int positionHandle) {
        this.positionHandle = positionHandle;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isLeftRightFlip() {
        return leftRightFlip;
    }

    public void setLeftRightFlip(boolean b) {
        leftRightFlip = b;
    }

    public boolean isUpDownFlip() {
        return upDownFlip;
    }

    public void setUpDownFlip(boolean b) {
        this.upDownFlip = b;
    }

    public String getShaderName() {
        return shaderName;
    }

    public final void setVertexAttribPointer(boolean enable, final int handle, Buffer vertexBuffer, final String code) {
        // A negative handle means the attribute is absent, so nothing is enabled or uploaded and
        // no error check runs.
        if (handle < 0) return;
        final int valuesPerVertex = 2;
        // Each vertex holds 2 floats, so the stride is 8 bytes, which means the data is tightly
        // packed with no padding. Passing enable=false only re-points the attribute, and then only
        // the check tagged code runs, not the one tagged code+"En".
        int stride = Float.BYTES * valuesPerVertex;
        int dataType = GLES31.GL_FLOAT;
        boolean normalizeData = false;
        if (enable) {
            GLES31.glEnableVertexAttribArray(handle);
            check(code + "En", false);
        }

        GLES31.glVertexAttribPointer(handle, valuesPerVertex, dataType, normalizeData, stride, vertexBuffer);
        check(code, false);
    }

    public final void setU1f(int handle, double value, final String code) {
        // Narrows the double to float before the upload, e.g. 0.1 becomes the nearest float.
        setU1f(handle, (float) value, code);
    }

    public final void setU1f(int handle, float value, final String code) {
        if (handle < 0) return;
        GLES31.glUniform1f(handle, value);
        check(code, false);
    }

    public final void setU1fInt(int handle, int value, final String code) {
        // The int is widened to float, so the shader receives, for example, 3 as 3.0f through
        // glUniform1f.
        setU1f(handle, value, code);
    }

    public final void setU1i(int handle, int value, final String code) {
        // Unlike setU1f, this method skips only the upload for a negative handle. The error check
        // below still runs.
        if (handle >= 0) {
            GLES31.glUniform1i(handle, value);
        }
        check(code, false);
    }

    public final void setU1i(int handle, int value, int code) {
        setU1i(handle, value, String.valueOf(code));
    }

    public final void setUniform(IntUniform uniform) {
        // Uses the uniform's name as the check tag. The location must come from
        // initUniformLocation or the constructor.
        setU1i(uniform.getLocation(), uniform.getValue(), uniform.getName());
    }

    public final void setUniform(FloatUniform uniform) {
        setU1f(uniform.getLocation(), uniform.getValue(), uniform.getName());
    }

    public void setPositionValues(Quad value) {
        // Stores value.copy() rather than the caller's object. It also builds a new buffer whose
        // position is reset to 0, so GL reads from the first vertex.
        positionValues = value.copy();
        setPositionBuffer(ByteBuffer.allocateDirect(Float.BYTES * 8).order(ByteOrder.nativeOrder()).asFloatBuffer());
        getPositionBuffer().put(positionValues.toArray()).position(0);
    }

    public short[] getIndices() {
        return indexArray;
    }

    public int getUpDownFlipHandle() {
        return upDownFlipHandle;
    }

    public void setUpDownFlipHandle(int upDownFlipHandle) {
        this.upDownFlipHandle = upDownFlipHandle;
    }

    public void setReady(boolean value2) {
        ready = value2;
    }

    public int getWidth() {
        return width;
    }

    public Quad getPositionValues() {
        return positionValues;
    }

    public int getLeftRightFlipHandle() {
        return leftRightFlipHandle;
    }

    public void setLeftRightFlipHandle(int leftRightFlipHandle) {
        this.leftRightFlipHandle = leftRightFlipHandle;
    }

    public Quad getTexCoordValues() {
        return texCoordValues;
    }

    public void setTexCoordValues(Quad quad) {
        // Stores the given reference as is, unlike setPositionValues, which stores a copy.
        texCoordValues = quad;
    }

    public int getPositionHandle() {
        return positionHandle;
    }

    public void uploadVertices() {
        float[] vertices = getPositionValues().toArray();
        // The byte size is float count times 4, e.g. 8 floats take 32 bytes.
        ByteBuffer bufferVertices = ByteBuffer.allocateDirect(vertices.length * 4);
        bufferVertices.order(ByteOrder.nativeOrder());
        setPositionBuffer(bufferVertices.asFloatBuffer());
        FloatBuffer floatBuffer = getPositionBuffer();
        if (floatBuffer != null) {
            floatBuffer.put(vertices);
        }
        FloatBuffer floatBuffer2 = getPositionBuffer();
        if (floatBuffer2 != null) {
            floatBuffer2.position(0);
        }
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public void setIndexBuffer(ShortBuffer shortBuffer) {
        this.indexBuffer = shortBuffer;
    }

    /**
     * Bundles a value with its uniform name and location, so setUniform can upload it in one call.
     */
    public static final class IntUniform extends NamedInt {
        public int value;

        public IntUniform(String name, int location, int value) {
            super(name, location);
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public final void setValue(int i) {
            this.value = i;
        }
    }

    public static final class FloatUniform extends NamedInt {
        public float value;

        public FloatUniform(String name, int location, float value) {
            super(name, location);
            this.value = value;
        }

        public final float getValue() {
            return this.value;
        }

        public final void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Holds a uniform's name and its location. The location starts with the value given to the
     * constructor and is replaced by initUniformLocation.
     */
    public static class NamedInt {
        public int location;
        public String name;

        public NamedInt(String name, int location) {
            this.name = name;
            this.location = location;
        }

        public final void setLocation(int i) {
            this.location = i;
        }

        public final int getLocation() {
            return this.location;
        }

        public final String getName() {
            return this.name;
        }
    }
}
