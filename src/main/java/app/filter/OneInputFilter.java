/*
 * Base for filters that draw one input texture onto a quad. The setup hooks fill the
 * texture-coordinate buffer from four corner pairs, resolve aTextureCoord0 and uTexture0, and
 * create a fallback 2D texture. draw optionally binds a target framebuffer, uses the program, and
 * binds the input texture or the fallback. It then calls the uploadTexture and applyFlips hooks,
 * draws indexed geometry and resets the GL state. Subclasses add uniforms in initUniforms and push
 * their values in applyFlips.
 */
package app.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.render.gl.geometry.gles.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 单输入滤镜，就是一个原始输入资源的。
 */
public class OneInputFilter extends  GlFilter{

    public String simpleName = getClass().getSimpleName();
    public String logTag = "lihua";
    public String filterName = "OneInput";


    public int textureLocation = -1;
    public int texCoordLocation = -1;

    /**
     * 32 bytes hold the eight floats of four texture coordinates; initBuffers replaces this with a
     * freshly filled buffer.
     */
    public FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public int textureId=-1;

    /**
     * Texture coordinates for the four quad corners as (u, v) pairs; setVertices can swap in
     * another set of eight.
     */
    public float[] vertices = new float[]{
            0, 0,
            1, 0,
            0, 1,
            1, 1
    };

    @Override
    public void initBuffers() {
        super.initBuffers();
        this.setTexCoordBuffer(ByteBuffer.allocateDirect(32).
                order(ByteOrder.nativeOrder()).
                asFloatBuffer());
        // Rewinding to 0 after put lets the attribute pointer read from the first coordinate.
        this.getTexCoordBuffer().put(this.getVertices()).position(0);
    }

    @Override
    public void initPositionAttrib() {
        super.initPositionAttrib();
        this.setTexCoordLocation(this.getAttribLocation("aTextureCoord0"));
    }

    public void setTexCoordLocation(int location) {
        this.texCoordLocation = location;
    }

    public int getTexCoordLocation() {
        return this.texCoordLocation;
    }

    @Override
    public void initTexture() {
        // Creates the fallback texture once. A negative id means none exists, and releaseTexCoords
        // resets the id to -1, so a later initTexture creates a new texture.
        if (this.getTextureId() < 0) {
            this.setTextureId(TextureUtils.INSTANCE.createTexture());
            if (isLogEnabled()) {
                Log.d(this.getLogTag(), this.getLogTag() + " " + this.getSimpleName() + " " + this.getShaderName() + " initTexture mTexID0: " + this.getTextureId());

            }
        }
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public String getLogTag() {
        return this.logTag;
    }

    @Override
    public String getShaderName() {
        return this.filterName;
    }

    @Override
    public void releaseTexCoords() {
        // Deletes the fallback texture and sets the id back to -1, so initTexture will create a
        // fresh one.
        TextureUtils.INSTANCE.deleteTexture(this.getTextureId());
        this.setTextureId(-1);
    }


    public int getTextureId() {
        return this.textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureLocation() {
        return this.textureLocation;
    }

    public  void setTextureLocation(int location) {
        this.textureLocation = location;
    }

    public FloatBuffer getTexCoordBuffer() {
        return this.texCoordBuffer;
    }

    public void setTexCoordBuffer(FloatBuffer buffer) {
        this.texCoordBuffer = buffer;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        int location0 = getUniformLocation("uTexture0");
        this.setTextureLocation(location0);
    }

    public float[] getVertices() {
            return this.vertices;
    }

    public void setVertices(float[] value) {
        // An array that does not hold exactly eight floats is ignored. The array is cloned, so
        // later changes by the caller do not reach the buffer.
        if (8 == value.length) {
            this.vertices = value.clone();
            // A new direct buffer of 8×4 = 32 bytes is made instead of reusing the old one, then
            // filled and rewound.
            this.setTexCoordBuffer(ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer());
            this.getTexCoordBuffer().put(this.vertices);
            this.getTexCoordBuffer().position(0);
        }

    }


    @Override
    public void draw(int[] inputTexID, int framebuffer, final int index) {

        // A positive id switches drawing to that framebuffer through runGl; zero or a negative id
        // keeps the current target.
        if(framebuffer>0){
            this.runGl(new BindFramebufferAction(framebuffer),111);
        }
        // Returns without drawing when the program is not ready; the error line is logged only
        // when logging is enabled.
        if (!isReady()) {
            if (isLogEnabled()) {
                Log.e("lihua", "lihua2 " + this.getClass().getName() + " shader is not ok");
            }
            return;
        }


        this.runGl(new UseProgramAction(),16);

        // Blending is enabled only for this draw and disabled again below.
        GLES31.glEnable(3042);
        this.checkGlError(28);
        GLES31.glBlendFunc(1, 771);
        this.checkGlError(30);
        GLES31.glActiveTexture(33984);
        this.checkGlError(200);

        //入参的纹理不为0就用这个，否则用默认的
        int inputTextureId;
        // Zero or a negative first id means no external input, so the filter's own texture is
        // sampled: {0} binds textureId and {7} binds texture 7. inputTexID needs at least one
        // entry.
        if(inputTexID[0]>0){
            inputTextureId = inputTexID[0];
        }else{
            inputTextureId = getTextureId();
        }
        GLES31.glBindTexture(3553, inputTextureId);
        this.checkGlError(201);
        // Points the uTexture0 sampler at unit 0.
        this.setU1i(getTextureLocation(), 0, 202);
        // Hook that lets subclasses fill the bound texture; it does nothing here.
        this.uploadTexture(inputTextureId);

        // Subclass uniforms are pushed after the program is in use, because uniform writes apply
        // to the current program.
        applyFlips();
        // Both attributes are enabled and pointed at their buffers here, then disabled after the
        // draw so later programs do not inherit them.
        this.setVertexAttribPointer(true, getPositionHandle(), getPositionBuffer(), "36");
        this.setVertexAttribPointer(true, getTexCoordLocation(), getTexCoordBuffer(), "38");
        // Six indices from the base-class index buffer cover the quad.
        GLES31.glDrawElements(4, 6, 5123, this.getIndexBuffer());
        this.checkGlError(39);
        GLES31.glDisableVertexAttribArray(getPositionHandle());
        this.checkGlError(50);
        GLES31.glDisableVertexAttribArray(getTexCoordLocation());
        this.checkGlError(51);
        GLES31.glDisable(3042);
        this.checkGlError(55);
        GLES31.glBindTexture(3553, 0);
        this.checkGlError(60);

        // Unbinds the program here and the framebuffer below, so the next filter starts from the
        // default state.
        GLES31.glUseProgram(0);
        checkGlError(65);

        if(framebuffer>0) {
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            this.checkGlError(66);
        }

    }

    /**
     * Does nothing by default; Lut3DFilter overrides it to send its lookup table.
     */
    public void uploadTexture(int texture){

    }

 /**
  * Wraps a framebuffer bind as a Kotlin Function0 so it can be handed to runGl; invoke performs
  * the bind and returns Unit.
  */
 static final class  BindFramebufferAction extends Lambda implements Function0 {
     private final int framebufferId;

     @Override
     public Object invoke() {
         this.execute();
         return Unit.INSTANCE;
     }

     public final void execute() {
         GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, this.framebufferId);
     }

     BindFramebufferAction(int framebuffer) {
         super(0);
         this.framebufferId = framebuffer;
     }
 }

    /**
     * A non-static inner class, so execute can read the enclosing filter's program handle when
     * runGl invokes it.
     */
    final class UseProgramAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            GLES31.glUseProgram(getProgramHandle());
        }

        UseProgramAction() {
            super(0);
        }
    }
}
