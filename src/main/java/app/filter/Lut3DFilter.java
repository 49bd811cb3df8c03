/*
 * Colour-lookup filter that samples the source image through a second, three-dimensional texture
 * built from raw RGB bytes. loadLutData derives the cube edge from the byte count, copies the
 * bytes into a direct buffer and marks the filter dirty. The next draw binds the lookup texture
 * and calls uploadTexture, which sends the buffer with glTexImage3D once and clears the flag.
 * initTexture creates the 3D texture alongside the base one, and applyFlips adds an intensity
 * uniform, so table data should be loaded before the draw that needs it.
 */
package app.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.render.gl.geometry.gles.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Lut3DFilter extends OneInputFilter {
    public ByteBuffer lutBuffer;

    public byte[] lutData;

    /**
     * Edge length of the cube; 8 until loadLutData replaces it with the size derived from the
     * data.
     */
    public int lutSize = 8;

    /**
     * -1 means no lookup texture yet; initTexture creates one only while this is negative.
     */
    public int textureId1 = -1;

    public int intensityLocation = -1;

    public String simpleName = Lut3DFilter.class.getSimpleName();

    public String displayName = "LUT3D";

    public float intensity = 1f;

    /**
     * Starts true so the first draw uploads whatever buffer is present; each loadLutData sets it
     * again and uploadTexture clears it.
     */
    public boolean dirty = true;

    public int getTextureId1() {
        return this.textureId1;
    }

    @Override
    public void initPositionAttrib() {
        super.initPositionAttrib();
        this.setTexCoord1Location(getAttribLocation("aTextureCoord1"));
    }

    public void setTexCoord1Location(int location) {
    }

    @Override
    public void initUniforms() {
        // This override does not call super.initUniforms, so it resolves only the two samplers and
        // uIntensity itself.
        int location0 = getUniformLocation("uTexture0");
        this.setTextureLocation(location0);
        int location1 = getUniformLocation("uTexture1");
        this.setTexture1Location(location1);
        this.intensityLocation = getUniformLocation("uIntensity");

    }
    public void setTexture1Location(int location) {

    }

    @Override
    public void initTexture() {
        super.initTexture();
        // Runs after the base class has created the 2D source texture; the 3D lookup texture is
        // created only once per id reset.
        if (this.getTextureId1() < 0) {
            this.setTextureId1(TextureUtils.INSTANCE.createTexture3D());
            if (isLogEnabled()) {
                Log.d(this.getLogTag(), this.getLogTag() + " " + this.getSimpleName() + "  + " + this.hashCode() + " initTexture mTexID1: " + this.getTextureId1());
            }
        }

    }

    public void setTextureId1(int textureId) {
        this.textureId1 = textureId;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public void draw(int[] inputTexID, int framebuffer, final int index) {
        //看看是不是要切换到其他的FBO，要的话就切换过去
        if(framebuffer>0){
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, framebuffer);

        }
        // When the program is not ready, the default framebuffer is restored before returning, so
        // an offscreen target bound above is not left active.
        if (!isReady()) {
            if(framebuffer>0) {
                GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            }
            return;
        }


        GLES31.glUseProgram(this.getProgramHandle());
        String tag = this.getLogTag() + this.getSimpleName() + this.hashCode() + "";
        check(tag + 16, false);
        // Blending is switched on only around this draw and switched off again below, so later
        // draws start without it.
        GLES31.glEnable(3042);
        check(tag + 28, false);
        GLES31.glBlendFunc(1, 771);
        check(tag + 30, false);
        GLES31.glActiveTexture(33984);
        check(tag + 200, false);
        // A positive first input id wins; zero or a negative id falls back to the filter's own
        // texture.
        GLES31.glBindTexture(3553, inputTexID[0]>0 ? inputTexID[0] : this.getTextureId());
        check(tag + 201, false);
        // The sampler location is looked up by name on each draw rather than taken from the value
        // stored in initUniforms.
        this.setU1i(getUniformLocation("uTexture0"), 0, 202);

        GLES31.glActiveTexture(33985);
        check(tag + 200, false);
        // A second entry in inputTexID overrides the lookup texture; with only one entry, the
        // texture created in initTexture is used.
        int textureId = inputTexID.length>=2 ? inputTexID[1] : getTextureId1();
        GLES31.glBindTexture(32879, textureId);
        check(tag + 201, false);
        this.setU1i(getUniformLocation("uTexture1"), 1, 202);
        // Must follow the bind above, because glTexImage3D in uploadTexture writes into whatever
        // 3D texture is currently bound, not into the id passed in.
        this.uploadTexture(textureId);

        // uLoadFinished is set to 1 and uStatus to 0 on every draw; neither location is cached.
        setU1i(this.getUniformLocation("uLoadFinished"), 1, "");
        setU1i(this.getUniformLocation("uStatus"), 0, "");

        // Pushes uIntensity after the program is in use, since uniform writes apply to the current
        // program.
        this.applyFlips();

        this.setVertexAttribPointer(true, this.getPositionHandle(), this.getPositionBuffer(), "36");
        this.setVertexAttribPointer(true, this.getTexCoordLocation(), this.getTexCoordBuffer(), "380");
        // Draws six indices from the index buffer supplied by the base class.
        GLES31.glDrawElements(4, 6, 5123, this.getIndexBuffer());
        check(tag + 39, false);
        GLES31.glDisableVertexAttribArray(this.getPositionHandle());
        check(tag + 50, false);
        GLES31.glDisableVertexAttribArray(this.getTexCoordLocation());
        check(tag + 51, false);
        GLES31.glDisable(3042);
        check(tag + 55, false);
        GLES31.glBindTexture(3553, 0);
        check(tag + 60, false);
        GLES31.glUseProgram(0);
        check(tag + 65, false);



        // Restores the default framebuffer if draw switched to another one at the top.
        if(framebuffer>0) {
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
        }

    }



    public int getLutSize() {
        return this.lutSize;
    }

    public void setLutBuffer(ByteBuffer buffer) {
        this.lutBuffer = buffer;
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        setU1f(this.intensityLocation, this.intensity, "");
    }

    @Override
    public void initBuffers() {
        super.initBuffers();
    }


    /**
     * Read by applyFlips on each draw and uploaded as is; no clamping happens here.
     */
    public final void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public void uploadTexture(int texture) {
        // glTexImage3D allocates and fills the whole cube, so it runs again only after loadLutData
        // has marked new data.
        if (this.isDirty()) {
            // Each row of RGB bytes is 3×lutSize long, which is not a multiple of 4 for odd sizes
            // (size 33 gives 99 bytes). An alignment of 1 keeps the rows packed, and the GL
            // default of 4 is restored afterwards.
            GLES31.glPixelStorei(GLES31.GL_UNPACK_ALIGNMENT, 1);
            // The cube is lutSize on every side, so the buffer must hold at least lutSize³×3
            // bytes; size 33 needs 35937×3 = 107811 bytes.
            GLES31.glTexImage3D(32879, 0, 6407, this.getLutSize(), this.getLutSize(), this.getLutSize(), 0, 6407, 5121, this.getLutBuffer());
            GLES31.glPixelStorei(GLES31.GL_UNPACK_ALIGNMENT, 4);
            this.setDirty(false);
        }

    }

    public void loadLutData(byte[] lutData) {
        this.lutData = lutData;
        // A null array is stored in the field but leaves the previous buffer, size and dirty flag
        // unchanged.
        if (lutData != null) {
            // Each entry is three bytes, so 107811 bytes give r = 35937 and a cube edge of 33. The
            // cast truncates, so a count that is not an exact cube, such as r = 40, gives an edge
            // of 3.
            int r = lutData.length / 3;
            this.setLutSize((int) Math.cbrt(r));
            // The buffer is allocated at four times the byte count, and only the first
            // lutData.length bytes are filled.
            this.setLutBuffer(ByteBuffer.allocateDirect(lutData.length * 4).order(ByteOrder.nativeOrder()));
            ByteBuffer lutBuffer = this.getLutBuffer();
            if (lutBuffer != null) {
                lutBuffer.put(this.lutData);
            }

            ByteBuffer lutBuffer1 = this.getLutBuffer();
            if (lutBuffer1 != null) {
                // Rewinds after put so glTexImage3D reads from the first byte.
                lutBuffer1.position(0);
            }

            // Forces the next draw to re-upload the new table.
            this.setDirty(true);
        }

    }



    public void setLutSize(int size) {
        this.lutSize = size;
    }

    @Override
    public String getShaderName() {
        return this.displayName;
    }

    public ByteBuffer getLutBuffer() {
        return this.lutBuffer;
    }
}
