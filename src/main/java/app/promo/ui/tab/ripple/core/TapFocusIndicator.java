package app.promo.ui.tab.ripple.core;

import app.media.AspectRatio;

/**
 * The tap-to-focus indicator that {@code FocusManager} drives: the area a tap may focus in, the
 * shown ring, and the preview's aspect ratio.
 */
public interface TapFocusIndicator {
    void clearFocus();

    void hide();

    boolean contains(int x, int y);

    void applyAutoFocus();

    void setAspectRatio(AspectRatio aspectRatio);
}
