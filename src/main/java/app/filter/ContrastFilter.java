/*
 * Wraps a single-input shader with one float uniform, uContrast. initUniforms looks up its
 * location after the parent's, and applyFlips sends the current value after the parent's uniforms.
 */
package app.filter;

public class ContrastFilter extends OneInputFilter {
   /**
    * Uses the class literal, so a subclass would still report this class's name rather than its
    * own.
    */
   public String tag = ContrastFilter.class.getSimpleName();
   public boolean enabled;
   public String displayName = "Contrast";
   public float contrast = 1.0F;
   public int contrastLocation = -1;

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

   public final void setContrast(float contrast) {
      this.contrast = contrast;
   }

   @Override
   public void applyFlips() {
      super.applyFlips();
      this.setU1f(this.contrastLocation, this.contrast, "1f");
   }

   @Override
   public void initUniforms() {
      super.initUniforms();
      this.contrastLocation = this.getUniformLocation("uContrast");
   }
}
