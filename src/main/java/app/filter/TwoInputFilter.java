/*
 * Extends the single-input filter with a second texture and a second set of texture coordinates,
 * and draws both inputs onto one quad. The constructor fills the coordinate array and an empty
 * direct buffer, and initBuffers copies the array into it. initTexture creates the extra texture
 * only when none exists, and releaseTexCoords frees it so a later initTexture makes a new one.
 * draw binds the two inputs to units 0 and 1, runs applyFlips for subclass uniforms, then draws
 * with blending and resets the state it changed.
 */
package app.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.render.gl.geometry.gles.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TwoInputFilter extends OneInputFilter {
   public String tag;
   public String displayName;
   public int textureCoordLocation;
   public float[] textureCoords;
   public FloatBuffer textureCoordBuffer;
   /**
    * A value of -1 marks that there is no texture yet: initTexture tests for a negative id, and
    * releaseTexCoords puts -1 back.
    */
   public int textureId1;

   @Override
   public String getSimpleName() {
      return this.tag;
   }

   @Override
   public String getShaderName() {
      return this.displayName;
   }

   public int getTextureCoordLocation() {
      return this.textureCoordLocation;
   }

   public void setTextureCoordLocation(int location) {
      this.textureCoordLocation = location;
   }

   public float[] getTextureCoords() {
      return this.textureCoords;
   }

   public FloatBuffer getTextureCoordBuffer() {
      return this.textureCoordBuffer;
   }

   public int getTextureId1() {
      return this.textureId1;
   }

   public void setTextureId1(int textureId) {
      this.textureId1 = textureId;
   }

   @Override
   public void initPositionAttrib() {
      super.initPositionAttrib();
      this.setTextureCoordLocation(this.getAttribLocation("aTextureCoord1"));
   }

   @Override
   public void initBuffers() {
      super.initBuffers();
      // Rewinding to position 0 after the put lets GL read from the first vertex; otherwise the
      // buffer position would sit past its last float.
      this.getTextureCoordBuffer().put(this.getTextureCoords());
      this.getTextureCoordBuffer().position(0);
   }

   @Override
   public void initTexture() {
      super.initTexture();
      // Creating the texture only when the id is negative means repeated calls keep one texture
      // instead of making new ones.
      if (this.getTextureId1() < 0) {
         this.setTextureId1(TextureUtils.INSTANCE.createTexture());
         if (this.isLogEnabled()) {
            Log.d(this.getSimpleName(), this.getSimpleName() + ' ' + this.getLogTag() + "  + " + this.getShaderName() + " initTexture mTexID1: " + this.getTextureId1());
         }
      }
   }

   @Override
   public void releaseTexCoords() {
      super.releaseTexCoords();
      TextureUtils.INSTANCE.deleteTexture(this.getTextureId1());
      this.setTextureId1(-1);
   }

   @Override
   public void initUniforms() {
      // The parent's initUniforms is not run here, so subclasses such as LutFilter reach these
      // sampler lookups through super.initUniforms() before adding their own.
      this.setTextureLocation(this.getUniformLocation("uTexture0"));
      this.setTextureLocation2(this.getUniformLocation("uTexture1"));
   }

   /**
    * Empty, so subclasses that call super.applyFlips() send only their own uniforms.
    */
   @Override
   public void applyFlips() {
   }

   @Override
   public void draw(int[] inputTexID, int framebuffer, int reserved) {
      // A framebuffer id of 0 or less skips the bind and leaves the current target in place; the
      // unbind at the end uses the same test.
      if (framebuffer > 0) {
         GLES31.glBindFramebuffer(36160, framebuffer);
      }

      if (this.isReady()) {
         GLES31.glUseProgram(this.getProgramHandle());
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "16", false);
         GLES31.glEnable(3042);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "28", false);
         // With GL_BLEND enabled, the factors GL_ONE and GL_ONE_MINUS_SRC_ALPHA add the source to
         // the destination weighted by one minus the source alpha.
         GLES31.glBlendFunc(1, 771);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "30", false);
         GLES31.glActiveTexture(33984);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "200", false);
         // first input falls back to this filter's texture, the second to the extra one
         int boundTexture;
         // An empty inputTexID array makes this index throw ArrayIndexOutOfBoundsException; a
         // value of 0 or less falls back to this filter's own texture.
         if (inputTexID[0] > 0) {
            boundTexture = inputTexID[0];
         } else {
            boundTexture = this.getTextureId();
         }

         GLES31.glBindTexture(3553, boundTexture);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "201", false);
         this.setU1i(this.getUniformLocation("uTexture0"), 0, 202);
         GLES31.glActiveTexture(33985);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "200", false);
         // The second unit takes inputTexID[1] whenever the array has two entries, without
         // checking its value; a one-element array such as {5} falls back to textureId1.
         if (inputTexID.length >= 2) {
            boundTexture = inputTexID[1];
         } else {
            boundTexture = this.getTextureId1();
         }

         GLES31.glBindTexture(3553, boundTexture);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "201", false);
         this.setU1i(this.getUniformLocation("uTexture1"), 1, 202);
         // Called after the program is in use, so the uniforms a subclass uploads go to this
         // program.
         this.applyFlips();
         this.setVertexAttribPointer(true, this.getPositionHandle(), this.getPositionBuffer(), "36");
         this.setVertexAttribPointer(true, this.getTexCoordLocation(), this.getTexCoordBuffer(), "380");
         this.setVertexAttribPointer(true, this.getTextureCoordLocation(), this.getTextureCoordBuffer(), "381");
         GLES31.glDrawElements(4, 6, 5123, this.getIndexBuffer());
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "39", false);
         // Disabling all three attribute arrays after the draw stops later draws on the same
         // context from picking them up.
         GLES31.glDisableVertexAttribArray(this.getPositionHandle());
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "50", false);
         GLES31.glDisableVertexAttribArray(this.getTexCoordLocation());
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "51", false);
         GLES31.glDisableVertexAttribArray(this.getTextureCoordLocation());
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "52", true);
         GLES31.glDisable(3042);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "55", false);
         GLES31.glBindTexture(3553, 0);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "60", false);
         GLES31.glUseProgram(0);
         this.check(this.getSimpleName() + this.getLogTag() + this.getShaderName() + "65", false);
         if (framebuffer > 0) {
            GLES31.glBindFramebuffer(36160, 0);
         }

      }
   }

   public void setTextureLocation2(int location) {
   }

   /** Whether the second input's drawable is deleted with the filter; kept by subclasses. */
   public boolean isDeleteDrawable() {
      return false;
   }

   public void setDeleteDrawable(boolean deleteDrawable) {
   }

   public TwoInputFilter() {
      this.tag = this.getClass().getSimpleName();
      this.displayName = "TwoInput";
      this.textureCoordLocation = -1;
      // Four (u, v) pairs, one for each corner of the 0–1 texture square.
      this.textureCoords = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
      // Eight floats of 4 bytes each give a 32-byte direct buffer in native order, the layout that
      // GL vertex pointers read.
      this.textureCoordBuffer = ByteBuffer.allocateDirect(this.textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
      this.textureId1 = -1;
   }
}
