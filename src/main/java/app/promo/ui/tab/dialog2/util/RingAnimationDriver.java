package app.promo.ui.tab.dialog2.util;

import android.graphics.Canvas;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the ring animations: draws each active one and asks its view for another frame while any
 * is still running.
 */
public class RingAnimationDriver implements Choreographer.FrameCallback {
    public final List<AnimatedRing> animators = new ArrayList<>();
    private final Invalidatable target;
    private final SettingsDefaults clock;
    private long lastDrawMillis = -1;
    private boolean framePosted;

    public RingAnimationDriver(Invalidatable target, SettingsDefaults clock) {
        this.target = target;
        this.clock = clock;
    }

    public long getCurrentTime() {
        return clock.getTimeMillis();
    }

    public void draw(Canvas canvas) {
        long now = getCurrentTime();
        long dt = lastDrawMillis < 0 ? 0 : now - lastDrawMillis;
        lastDrawMillis = now;
        boolean running = false;
        for (AnimatedRing animator : animators) {
            if (animator.isActive()) {
                animator.draw(now, dt, canvas);
                running |= animator.isActive();
            }
        }
        if (running) {
            invalidate();
        } else {
            lastDrawMillis = -1;
        }
    }

    /** Asks for a redraw on the next frame. */
    public void invalidate() {
        if (!framePosted) {
            framePosted = true;
            clock.postFrame(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        framePosted = false;
        target.invalidate();
    }
}
