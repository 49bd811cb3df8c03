package app.filter;

import app.render.gl.geometry.gles.Vector2;

/**
 * Spin blur around the centre of the fitted texture area, given in pixels through width, height
 * and centre uniforms.
 */
public class RadialSpinBlurFilter extends OneInputFilter {
   public String tag = RadialSpinBlurFilter.class.getSimpleName();
   public boolean enabled;
   public String displayName = "RadialSpinBlur";
   public float blurSize;
   public int blurSizeLocation = -1;
   public int widthLocation = -1;
   public int heightLocation = -1;
   public int imageCenterXLocation = -1;
   public int imageCenterYLocation = -1;

   @Override
   public String getTag() {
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
      GlFilter.setUniform1f$default(this, this.blurSizeLocation, this.blurSize, (String)null, 4, (Object)null);
      // Width and height go as integers, unlike the other uniforms here, which are floats.
      GlFilter.setUniform1i$default(this, this.widthLocation, this.getWidth(), (String)null, 4, (Object)null);
      GlFilter.setUniform1i$default(this, this.heightLocation, this.getHeight(), (String)null, 4, (Object)null);
      // The centre is taken from the texture-coordinate quad fitted to the output size, so it
      // follows any cropping or fitting.
      Vector2 center = this.getTexCoordValues().fit(this.getWidth(), this.getHeight()).getCenter();
      GlFilter.setUniform1f$default(this, this.imageCenterXLocation, center.getX(), (String)null, 4, (Object)null);
      // the Y coordinate of the center is measured from the other edge
      GlFilter.setUniform1f$default(this, this.imageCenterYLocation, this.getHeight() - center.getY(), (String)null, 4, (Object)null);
   }

   /**
    * Each location stays -1 if its name is absent from the shader.
    */
   @Override
   public void initUniforms() {
      super.initUniforms();
      this.blurSizeLocation = this.findUniform("uBlurSize");
      this.widthLocation = this.findUniform("uWidth");
      this.heightLocation = this.findUniform("uHeight");
      this.imageCenterXLocation = this.findUniform("uImageCenterX");
      this.imageCenterYLocation = this.findUniform("uImageCenterY");
   }
}
