package app.ripple.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One ripple on a RippleView: its centre, paint, radius spring (the host sets its target), phase
 * and phase timings. Times are the host's frame times in milliseconds (the spring steps by the
 * elapsed frame time); a ripple starts fading in when made. A subclass draws each frame.
 */
public abstract class RippleBase {
    /** Fade-in and fade-out times, as the platform ripple's opacity timings (a guess). */
    public static final float ENTER_DURATION = 75f;
    public static final float FADE_OUT_DURATION = 150f;

    public final RippleView mView;
    public final Paint mPaint;
    public final float mCenterX;
    public final float mCenterY;
    public final DampedSpring mSpring = new DampedSpring();
    public int mState = RippleState.STATE_ENTER;
    public RippleMath.Interpolator mEnterInterpolator = RippleMath.LINEAR;
    public RippleMath.Interpolator mFadeOutInterpolator = RippleMath.LINEAR;
    public long mEnterStartTime;
    public float mEnterDuration = ENTER_DURATION;
    public long mFadeOutStartTime;
    public float mFadeOutDuration = FADE_OUT_DURATION;
    public long mHardStopStartTime;

    public RippleBase(RippleView view, Paint paint, float centerX, float centerY) {
        mView = view;
        mPaint = paint;
        mCenterX = centerX;
        mCenterY = centerY;
        mEnterStartTime = new Clock.UptimeClock().now();
    }

    public abstract void draw(long frameTimeNanos, long elapsedFrameTimeNanos, Canvas canvas);

    public float centerX() {
        return mCenterX;
    }

    public float centerY() {
        return mCenterY;
    }

    public boolean isActive() {
        return mState != RippleState.STATE_INACTIVE;
    }
}
