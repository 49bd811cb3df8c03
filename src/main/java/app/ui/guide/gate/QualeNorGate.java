package app.ui.guide.gate;

import sdk.mediation.request.view.AdMediationGate;

import app.res.drawables.AdSwitch2;
import app.context.core.AppContextHolder;
import app.ui.guide.util.QualeNorPrefs;

public final class QualeNorGate {
  public static final QualeNorGate INSTANCE = new QualeNorGate();

  /**
   * Hidden only when AdSwitch2 is enabled and AdMediationGate is not active; every other combination
   * shows it.
   */
  public final boolean shouldShow() {
    if (AdSwitch2.isAdEnabled() && !AdMediationGate.isActive()) {
      return false;
    }
    return true;
  }

  /**
   * Whether the subscribe flag of QualeNorPrefs (the store of this guide package, set once and
   * never cleared) is set; AdSwitch2 then keeps the ads away. A guess: shouldShow cannot be meant
   * (it asks AdSwitch2 back).
   */
  public final boolean isShown() {
    return QualeNorPrefs.INSTANCE.isFlagSet(AppContextHolder.getContext());
  }
}
