/*
 * Draws one flat-colored quad with the shader program registered as "GroundTile", either into a
 * framebuffer the caller names or into whatever framebuffer is already bound. init must run before
 * draw. It resolves the program id from the FilterManager map, then looks up the aPosition
 * attribute and the uTileColor0 uniform in that program, then fills the direct vertex and index
 * buffers. draw binds the program, enables blending, uploads backgroundColor as the tile color and
 * draws six indices, rebuilding the vertex buffer first when vertexDataReady is set. onRelease
 * resets the program id and readiness, so any later draw only logs.
 */
package app.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.render.gl.geometry.gles.GlErrorLogger;
import app.render.gl.geometry.gles.Quad;
import app.render.gl.geometry.gles.RgbaColor;
import app.filter.shader.FilterManager;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GroundTileFilter extends RenderFilter {

    public String tag;
    public String simpleName;
    public String logTag;

    public String programName;
    /**
     * Starts at -1, becomes -2 when the map has no entry or after resetProgram, and only a value
     * above 0 counts as a usable program.
     */
    public int programId;
    public boolean programReady;


    /**
     * Stays -1 until init looks it up in programId, as does tileColorLoc.
     */
    public int positionLoc;

    public int tileColorLoc;

    public FloatBuffer vertexBuffer;
    /**
     * When true, the next draw rebuilds vertexBuffer from quad's current vertices and then clears
     * this flag.
     */
    public boolean vertexDataReady;

    public ShortBuffer indexBuffer;

    public RgbaColor backgroundColor;


    public Quad quad;

    public GroundTileFilter() {
        simpleName = GroundTileFilter.class.getSimpleName();
        tag = "jdoe";
        logTag = getTag() + " " + getSimpleName();

        programName = "GroundTile";
        programId = -1;
        positionLoc = -1;
        tileColorLoc = -1;

        // Uploaded to uTileColor0 on every draw, so the quad is filled with (0.972549, 0.972549,
        // 0.972549, 1) unless this is replaced.
        backgroundColor = new RgbaColor(0.972549f, 0.972549f, 0.972549f, 1f);

        quad = new Quad(null, null, null, null, 15, null);
    }

    // Fills in withMethodInfo = false when bit 2 of mask is set
    public static void log$default(GroundTileFilter filter, String msg, boolean withMethodInfo, int mask,
            Object handler) {
        // A non-null handler marks a super call, which is rejected before any logging happens.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: check");
        }
        filter.log(msg, (mask & 2) != 0 ? false : withMethodInfo);
    }

    public void setPositionLoc(int i) {
        this.positionLoc = i;
    }


    public String getTag() {
        return tag;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getProgramId() {
        return programId;
    }

    public boolean isProgramReady() {
        return programReady;
    }

    public int getPositionLoc() {
        return positionLoc;
    }
    public int getTileColorLoc() {
        return tileColorLoc;
    }

    @Override
    public void init(FilterManager filterManager) {
        // The order matters: super.init stores the manager, and checkProgram must set programId
        // before the attribute and uniform lookups, because both read it.
        super.init(filterManager);
        onPrepare();
        onPrepareProgram();
        checkProgram(filterManager);
        initPositionAttrib();
        initTileColorLocation();
        initBuffers();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        onWidthChanged(width);
        onHeightChanged(height);
    }

    @Override
    public void update(float len) {
    }

    public void onPrepare() {
    }

    public void onDestroyTextures() {
    }

    public void onPrepareProgram() {
    }

    public void onDestroyBuffers() {
    }

    public void onWidthChanged(int width) {
    }

    public void onHeightChanged(int height) {
    }

    public void onDestroyProgram() {
    }

    public void setVertexBuffer(FloatBuffer buffer) {
        vertexBuffer = buffer;
    }

    public void resetProgram() {
        setProgramId(-2);
        setProgramReady(false);
    }

    public void setProgramId(int id) {
        programId = id;
    }

    public void setProgramReady(boolean ready) {
        programReady = ready;
    }

    /**
     * Runs the wrapped GL call first, then passes the given number to logStep as the label for
     * that step.
     */
    public void invokeGl(final Function0<Unit> glFun, int lineNumber) {
        glFun.invoke();
        logStep(lineNumber);
    }

    public String getLogTag() {
        return logTag;
    }

    public String getProgramName() {
        return programName;
    }

    public void setTileColorLoc(int i) {
        tileColorLoc = i;
    }

    public Quad getQuad() {
        return quad;
    }

    public void checkProgram(FilterManager filterManager) {
        Integer shaderProgram = filterManager.getFilterMap().get(getProgramName());
        // A missing entry stores -2. For example, an empty map gives id -2 and status "not ok",
        // and programReady is left unchanged.
        setProgramId(shaderProgram == null ? -2 : shaderProgram.intValue());
        String status = getProgramId() > 0 ? "ok" : "not ok";
        if (isLogEnabled()) {
            Log.w(getTag(), "jdoe " + getSimpleName() + " shader program: " + getProgramId() + ", " + status);
        }
        // Only a positive id sets programReady to true, and a failed lookup never clears an
        // earlier true.
        if (getProgramId() > 0) {
            setProgramReady(true);
        }
    }

    public void initPositionAttrib() {
        setPositionLoc(GLES31.glGetAttribLocation(getProgramId(), "aPosition"));
    }

    public void setIndexBuffer(ShortBuffer indexBuffer) {
        this.indexBuffer = indexBuffer;
    }

    public void initTileColorLocation() {
        setTileColorLoc(GLES31.glGetUniformLocation(getProgramId(), "uTileColor0"));
        logStep(134);
        if (isLogEnabled()) {
            Log.d(getTag(), getLogTag() + " + " + getMethodName() + " tileColor0Loc = " + getTileColorLoc());
        }
    }

    public void initBuffers() {
        float[] vertices = getQuad().getVertices();
        // Allocates four bytes per float, and native byte order lets GL read the direct buffer
        // exactly as it is stored.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        setVertexBuffer(byteBuffer.asFloatBuffer());
        FloatBuffer floatBuffer = getVertexBuffer();
        if (floatBuffer != null) {
            floatBuffer.put(vertices);
        }
        FloatBuffer floatBuffer2 = getVertexBuffer();
        if (floatBuffer2 != null) {
            // Rewinds the buffer after put, because put leaves the position at the end and GL
            // would otherwise read from there.
            floatBuffer2.position(0);
        }
        // Six indices in two groups of three that share vertices 1 and 2, so the quad's four
        // vertices cover its whole area.
        short[] indices = {(short) 0, (short) 1, (short) 2, (short) 1, (short) 2, (short) 3};
        // Two bytes per short, so the 6 indices take 12 bytes.
        ByteBuffer indicesBuffer = ByteBuffer.allocateDirect(indices.length * 2);
        indicesBuffer.order(ByteOrder.nativeOrder());
        setIndexBuffer(indicesBuffer.asShortBuffer());
        ShortBuffer shortBuffer = getIndexBuffer();
        if (shortBuffer != null) {
            shortBuffer.put(indices);
        }
        ShortBuffer shortBuffer2 = getIndexBuffer();
        if (shortBuffer2 != null) {
            shortBuffer2.position(0);
        }
    }

    @Override
    public void draw(int[] inputTexIds, final int framebufferId, int timestamp) {
        // Binds only a positive id; with 0 or less, drawing goes to whatever framebuffer is
        // already bound.
        if (framebufferId > 0) {
            invokeGl(() -> {
                GLES31.glBindFramebuffer(36160, framebufferId);
                return Unit.INSTANCE;
            }, getLineNumber());
        }
        // Without a ready program nothing is drawn, and if logging is on an error is logged.
        if (isProgramReady()) {
            invokeGl(() -> {
                GLES31.glUseProgram(getProgramId());
                return Unit.INSTANCE;
            }, 16);
            GLES31.glEnable(3042);
            logStep(28);
            GLES31.glBlendFunc(1, 771);
            logStep(30);
            setTileColorUniform();
            GLES31.glEnableVertexAttribArray(getPositionLoc());
            logStep(32);
            // Rebuilds the buffer from the quad so that vertex changes made since the last draw
            // reach GL, then clears the flag so later frames reuse the same buffer.
            if (isVertexDataReady()) {
                float[] vertices = getQuad().getVertices();
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
                byteBuffer.order(ByteOrder.nativeOrder());
                setVertexBuffer(byteBuffer.asFloatBuffer());
                FloatBuffer floatBuffer = getVertexBuffer();
                if (floatBuffer != null) {
                    floatBuffer.put(vertices);
                }
                FloatBuffer floatBuffer2 = getVertexBuffer();
                if (floatBuffer2 != null) {
                    floatBuffer2.position(0);
                }
                setVertexDataReady(false);
            }
            // Reads two float components per vertex from the client-side vertexBuffer, with an
            // 8-byte stride (2 × 4 bytes).
            GLES31.glVertexAttribPointer(getPositionLoc(), 2, 5126, false, 8, getVertexBuffer());
            logStep(36);
            // Draws the six indices from indexBuffer, which must match the layout built in
            // initBuffers.
            GLES31.glDrawElements(4, 6, 5123, getIndexBuffer());
            logStep(39);
            GLES31.glDisableVertexAttribArray(getPositionLoc());
            logStep(50);
            GLES31.glDisable(3042);
            logStep(55);
            GLES31.glUseProgram(0);
            logStep(65);
            // Unbinds to 0 only when this call did the binding, so a framebuffer the caller bound
            // stays bound.
            if (framebufferId > 0) {
                GLES31.glBindFramebuffer(36160, 0);
                logStep(66);
                return;
            }
            return;
        }
        if (isLogEnabled()) {
            Log.e("jdoe", "jdoe " + getSimpleName() + " shader is not ok");
        }
    }

    public RgbaColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setTileColorUniform() {
        // Packs backgroundColor's x, y, z and w into a single vec4 for uTileColor0.
        FloatBuffer tileColor1Buffer = FloatBuffer.wrap(new float[]{getBackgroundColor().getX(), getBackgroundColor().getY(), getBackgroundColor().getZ(), getBackgroundColor().getW()});
        GLES31.glUniform4fv(getTileColorLoc(), 1, tileColor1Buffer);
        logStep(32);
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public void setVertexDataReady(boolean z) {
        vertexDataReady = z;
    }

    public boolean isVertexDataReady() {
        return vertexDataReady;
    }

    public void log(String msg, boolean withMethodInfo) {
        GlErrorLogger logger = GlErrorLogger.INSTANCE;
        // Prefixes the message with logTag and with the method name that getMethodName reads from
        // the call stack, then hands it to GlErrorLogger.check.
        logger.check(getLogTag() + " + " + getMethodName() + " " + msg, withMethodInfo);
    }

    public void logStep(int line) {
        // Mask bit 2 forces withMethodInfo to false, so each step is passed on with only its
        // number as the message.
        log$default(this, String.valueOf(line), false, 2, null);
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    @Override
    public void onRelease() {
        if (isLogEnabled()) {
            Log.d(getTag(), getLogTag() + getMethodName());
        }
        // Resetting first makes any later draw take the not-ready branch; the destroy hooks then
        // run before the superclass release.
        resetProgram();
        onDestroyProgram();
        onDestroyBuffers();
        onDestroyTextures();
        super.onRelease();
    }
}
