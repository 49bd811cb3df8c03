/*
 * Feeds a single-input blur shader its strength, the output width and height, and the centre of
 * the fitted texture-coordinate quad, all as uniforms. Locations are found once in initUniforms.
 * Values are pushed on every applyFlips, so a change of size or blur is picked up on the next
 * draw.
 */
package app.filter;

import app.render.gl.geometry.gles.Vector2;

public class RadialSpinBlurFilter extends OneInputFilter {
   public String tag = RadialSpinBlurFilter.class.getSimpleName();
   public boolean enabled;
   public String displayName = "RadialSpinBlur";
   public float blurSize;
   public int blurSizeLocation = -1;
   public int widthLocation = -1;
   public int heightLocation = -1;
   public int imageCenterXLocation = -1;
   /**
    * Each location holds -1 until initUniforms runs, so applyFlips depends on that call having
    * happened first.
    */
   public int imageCenterYLocation = -1;

   @Override
   public String getSimpleName() {
      return this.tag;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public String getShaderName() {
      return this.displayName;
   }

   public final void setBlurSize(float blurSize) {
      this.blurSize = blurSize;
   }

   @Override
   public void applyFlips() {
      super.applyFlips();
      this.setU1f(this.blurSizeLocation, this.blurSize, "1f");
      this.setU1fInt(this.widthLocation, this.getWidth(), "1f");
      this.setU1fInt(this.heightLocation, this.getHeight(), "1f");
      // The centre comes from the texture-coordinate quad fitted to the current size, and its Y is
      // then flipped: at height 1080, a centre Y of 300 is sent as 780.
      Vector2 center = this.getTexCoordValues().fit(this.getWidth(), this.getHeight()).getCenter();
      this.setU1f(this.imageCenterXLocation, center.getX(), "1f");
      // the Y coordinate of the center is measured from the other edge
      this.setU1f(this.imageCenterYLocation, this.getHeight() - center.getY(), "1f");
   }

   @Override
   public void initUniforms() {
      super.initUniforms();
      this.blurSizeLocation = this.getUniformLocation("uBlurSize");
      this.widthLocation = this.getUniformLocation("uWidth");
      this.heightLocation = this.getUniformLocation("uHeight");
      this.imageCenterXLocation = this.getUniformLocation("uImageCenterX");
      this.imageCenterYLocation = this.getUniformLocation("uImageCenterY");
   }
}
