package app.ui.guide.gate;

import sdk.mediation.request.view.AdMediationGate;

import app.res.drawables.AdTotalControl;
import app.context.core.AppContextHolder;
import app.ui.guide.util.QualeNorPrefs;

public final class QualeNorGate {
  public static final QualeNorGate INSTANCE = new QualeNorGate();

  /**
   * Hidden only when AdTotalControl is enabled and AdMediationGate is not active; every other combination
   * shows it.
   */
  public final boolean shouldShow() {
    if (AdTotalControl.isAdEnabled() && !AdMediationGate.isActive()) {
      return false;
    }
    return true;
  }

  /**
   * Whether the subscribe flag of QualeNorPrefs (the store of this guide package, set once and
   * never cleared) is set; AdTotalControl then keeps the ads away. A guess: shouldShow cannot be meant
   * (it asks AdTotalControl back).
   */
  public final boolean isShown() {
    return QualeNorPrefs.INSTANCE.isFlagSet(AppContextHolder.getContext());
  }
}
