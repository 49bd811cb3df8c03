/*
 * Gives a single-input filter a settable enabled flag and a name read from the runtime class, so
 * each subclass reports its own simple name.
 */
package app.filter;

public class ToggleOptionBase extends OneInputFilter {
   public String tag;
   public boolean enabled;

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

   public ToggleOptionBase() {
      this.tag = this.getClass().getSimpleName();
   }
}
