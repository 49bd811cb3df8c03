package app.promo.ui.tab.dialog2.util;

import app.media.AspectRatio;

/** The ring view's contract: fit it to a ratio, place it at a touch, show, fade out or cancel it. */
public interface TouchRingIndicator {
    void setAspectRatio(AspectRatio aspectRatio);

    /** Places the rings at a touch; false when the point lies outside the fitted area. */
    boolean setTouchPoint(float x, float y);

    /** Shows the touch ring. */
    void tick();

    /** Fades out the rings that are showing. */
    void update();

    /** Hides the rings at once. */
    void cancel();
}
