package app.ui.guide.gate;

import sdk.mediation.request.view.ActionHandler;

import app.res.drawables.AdSwitch2;

public final class QualeNorGate {
  public static final QualeNorGate INSTANCE = new QualeNorGate();

  /**
   * Hidden only when AdSwitch2 is enabled and ActionHandler is not active; every other combination
   * shows it.
   */
  public final boolean shouldShow() {
    if (AdSwitch2.isAdEnabled() && !ActionHandler.isActive()) {
      return false;
    }
    return true;
  }
}
