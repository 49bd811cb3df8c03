package app.promo.ui.tab.dialog2.util;

import android.graphics.Paint;

/** The centre ring: fades in over {@code fadeInMillis} and out over {@code fadeOutMillis}. */
public class CenterRing extends AnimatedRing {
    private final float fadeInMillis;
    private final float fadeOutMillis;

    public CenterRing(RingAnimationDriver animator, Paint paint, float fadeInMillis, float fadeOutMillis) {
        super(animator, paint);
        this.fadeInMillis = fadeInMillis;
        this.fadeOutMillis = fadeOutMillis;
    }

    @Override
    protected float opacity(long t) {
        if (state == EXIT) {
            return fadeOut(t, fadeOutMillis);
        }
        float in = Math.min(1f, (t - enterMillis) / fadeInMillis);
        if (state == ENTER && in >= 1f) {
            state = ACTIVE;
        }
        return in;
    }
}
