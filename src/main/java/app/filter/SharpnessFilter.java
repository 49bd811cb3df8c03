/*
 * Drives a single-input sharpening shader with a strength and a horizontal and a vertical sampling
 * step. applyFlips recomputes both steps from the position quad fitted to the current size on
 * every call, so they follow size changes without extra state.
 */
package app.filter;

import app.render.gl.geometry.gles.Quad;

public class SharpnessFilter extends OneInputFilter {
   public String tag = SharpnessFilter.class.getSimpleName();
   public boolean enabled;
   public String displayName = "Sharpness";
   /**
    * Sent unchanged as uSharpness, and starts at 1.
    */
   public float strength = 1.0F;
   public int sharpnessLocation = -1;
   public int widthStepLocation = -1;
   public int heightStepLocation = -1;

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

   public final void setStrength(float strength) {
      this.strength = strength;
   }

   @Override
   public void applyFlips() {
      super.applyFlips();
      this.setU1f(this.sharpnessLocation, this.strength, "1f");
      Quad fitted = this.getPositionValues().fit(this.getWidth(), this.getHeight());
      // per-pixel step, scaled by the size of the fitted quad
      float widthStep = fitted.getWidth() / (this.getWidth() * this.getWidth());
      // Each step is the fitted extent divided by the squared output size: a 500-wide fitted quad
      // on a 1000-pixel output gives 500 / (1000 * 1000) = 0.0005.
      float heightStep = fitted.getHeight() / (this.getHeight() * this.getHeight());
      this.setU1f(this.widthStepLocation, widthStep, "1f");
      this.setU1f(this.heightStepLocation, heightStep, "1f");
   }

   @Override
   public void initUniforms() {
      super.initUniforms();
      this.sharpnessLocation = this.getUniformLocation("uSharpness");
      this.widthStepLocation = this.getUniformLocation("uWidthStep");
      this.heightStepLocation = this.getUniformLocation("uHeightStep");
   }
}
