/*
 * Blends two input textures through a shader steered by one float, uIntensity. Its location is
 * looked up after the parent has found the uTexture0 and uTexture1 samplers.
 */
package app.filter;

public class LutFilter extends TwoInputFilter {
   public String tag = LutFilter.class.getSimpleName();
   public String displayName = "LUT";
   public int intensityLocation = -1;
   /**
    * Starts at 0 until setIntensity is called, and is resent on every applyFlips.
    */
   public float intensity;

   @Override
   public String getSimpleName() {
      return this.tag;
   }

   @Override
   public String getShaderName() {
      return this.displayName;
   }

   public final void setIntensity(float intensity) {
      this.intensity = intensity;
   }

   @Override
   public void applyFlips() {
      super.applyFlips();
      this.setU1f(this.intensityLocation, this.intensity, "1f");
   }

   @Override
   public void initUniforms() {
      super.initUniforms();
      this.intensityLocation = this.getUniformLocation("uIntensity");
   }
}
