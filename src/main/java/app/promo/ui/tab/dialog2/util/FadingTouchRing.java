package app.promo.ui.tab.dialog2.util;

import android.graphics.Paint;

/** The touch ring: shown at once, grows to its radius, fades out over {@code fadeOutMillis}. */
public class FadingTouchRing extends AnimatedRing {
    private final float fadeOutMillis;

    public FadingTouchRing(RingAnimationDriver animator, Paint paint, float fadeOutMillis) {
        super(animator, paint);
        this.fadeOutMillis = fadeOutMillis;
    }

    @Override
    protected float opacity(long t) {
        if (state == EXIT) {
            return fadeOut(t, fadeOutMillis);
        }
        if (state == ENTER && Math.abs(targetRadius - radius) < 0.5f) {
            state = ACTIVE;
        }
        return 1f;
    }
}
