/*
 * Passes two independent floats, temperature and tint, to a single-input colour shader as
 * uTemperature and uTint. Both locations are resolved in initUniforms after the parent's, and
 * applyFlips resends both values on each call, so a setter takes effect on the next draw.
 */
package app.filter;

public class TemperatureFilter extends OneInputFilter {
   public String tag = TemperatureFilter.class.getSimpleName();
   public boolean enabled;
   public String displayName = "Temperature";
   public float temperature;
   public int temperatureLocation = -1;
   public int tintLocation = -1;
   /**
    * Starts at 0, as temperature does, until its setter runs.
    */
   public float tint;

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

   public final void setTemperature(float temperature) {
      this.temperature = temperature;
   }

   public final void setTint(float tint) {
      this.tint = tint;
   }

   @Override
   public void applyFlips() {
      super.applyFlips();
      this.setU1f(this.temperatureLocation, this.temperature, "1f");
      this.setU1f(this.tintLocation, this.tint, "1f");
   }

   @Override
   public void initUniforms() {
      super.initUniforms();
      this.temperatureLocation = this.getUniformLocation("uTemperature");
      this.tintLocation = this.getUniformLocation("uTint");
   }
}
