package app.promo.ui.tab.dialog2.util;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One ring drawn around a point: it enters (grows towards its target radius), stays, and leaves by
 * fading out, or stops at once with a very short fade.
 */
public abstract class AnimatedRing {
    protected static final int INACTIVE = 0;
    protected static final int ENTER = 1;
    protected static final int ACTIVE = 2;
    protected static final int EXIT = 3;
    protected static final int STOP = 4;
    /** Time constant of the radius spring. */
    private static final float SPRING_MILLIS = 80f;
    private static final float STOP_MILLIS = 64f;

    protected final RingAnimationDriver animator;
    protected final Paint paint;
    private final int baseAlpha;
    protected int state = INACTIVE;
    protected int x;
    protected int y;
    protected float radius;
    protected float targetRadius;
    protected long enterMillis;
    protected long exitMillis;

    protected AnimatedRing(RingAnimationDriver animator, Paint paint) {
        this.animator = animator;
        this.paint = paint;
        this.baseAlpha = paint.getAlpha();
    }

    /** Opacity 0..1 of an entered or leaving ring at time t. */
    protected abstract float opacity(long t);

    public void setX(int x) {
        this.x = x;
        animator.invalidate();
    }

    public void setY(int y) {
        this.y = y;
        animator.invalidate();
    }

    public boolean isActive() {
        return state != INACTIVE;
    }

    /** Still entering. */
    public boolean isStretched() {
        return state == ENTER;
    }

    /** Leaving (fading out or stopping). */
    public boolean isAtRest() {
        return state == EXIT || state == STOP;
    }

    /** Starts the ring at radius {@code from}, growing towards {@code to}. */
    public void pull(long t, float from, float to) {
        state = ENTER;
        enterMillis = t;
        radius = from;
        targetRadius = to;
        animator.invalidate();
    }

    /** Moves the radius the ring grows towards. */
    public void applyRadius(long t, float target) {
        targetRadius = target;
        animator.invalidate();
    }

    /** Starts fading out. */
    public void update(long t) {
        if (isActive()) {
            state = EXIT;
            exitMillis = t;
            animator.invalidate();
        }
    }

    /** Stops at once. */
    public void step(long t) {
        if (isActive()) {
            state = STOP;
            exitMillis = t;
            animator.invalidate();
        }
    }

    public void reset() {
        state = INACTIVE;
        radius = targetRadius;
        animator.invalidate();
    }

    /** Fade-out progress since the exit began: 1 at its start, 0 once {@code millis} have passed. */
    protected float fadeOut(long t, float millis) {
        return Math.max(0f, 1f - (t - exitMillis) / millis);
    }

    public void draw(long t, long dt, Canvas canvas) {
        radius += (targetRadius - radius) * Math.min(1f, dt / SPRING_MILLIS);
        float alpha = state == STOP ? fadeOut(t, STOP_MILLIS) : opacity(t);
        if (alpha <= 0f && isAtRest()) {
            state = INACTIVE;
            return;
        }
        paint.setAlpha((int) (baseAlpha * alpha));
        canvas.drawCircle(x, y, radius, paint);
        paint.setAlpha(baseAlpha);
    }
}
