package app.ripple.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RippleEffect extends RippleBase {
  public RippleEffect(RippleView view, Paint mPaint, float centerX, float centerY) {
    super(view, mPaint, centerX, centerY);
  }

  @Override
  public void draw(long frameTimeNanos, long elapsedFrameTimeNanos, Canvas canvas) {
    // Advance it to the next frame.
    float radius = mSpring.update(elapsedFrameTimeNanos); // does nothing when stopped.

    // Aggressively transition states if they need to be transitioned
    updateState(frameTimeNanos);

    // The state is updated first, so a transition made this frame already decides whether to draw.
    if (!isActive()) {
      return;
    }
    // Requests another frame for as long as the ripple is active.
    mView.invalidate(); // the alpha will need to be animated here.

    // Full alpha is used for the active state and any state not listed below.
    int alpha = 255;
    if (mState == RippleState.STATE_ENTER) {
      // Enter fades in from 0 to 255 over mEnterDuration.
      alpha =
          (int)
              RippleMath.lerp(
                  0,
                  255,
                  mEnterInterpolator.interpolate(RippleMath.progress(frameTimeNanos, mEnterStartTime, mEnterDuration)));

    } else if (mState == RippleState.STATE_FADE_OUT) {
      alpha =
          (int)
              RippleMath.lerp(
                  255,
                  0,
                  mFadeOutInterpolator.interpolate(
                      RippleMath.progress(frameTimeNanos, mFadeOutStartTime, mFadeOutDuration)));
    } else if (mState == RippleState.STATE_HARD_STOP) {
      // A hard stop fades out like the fade-out state, but over a fixed 64 units of the frame
      // time.
      alpha =
          (int)
              RippleMath.lerp(
                  255,
                  0,
                  mFadeOutInterpolator.interpolate(
                      RippleMath.progress(frameTimeNanos, mHardStopStartTime, 64.0f)));
    } else if (mState == RippleState.STATE_INACTIVE) {
      alpha = 0;
    }
    mPaint.setAlpha(alpha);
    canvas.drawCircle(centerX(), centerY(), radius, mPaint);
  }

  /**
   * Checks fall through, so one call can chain steps. For example, ENTER can go to ACTIVE and then
   * to FADE_OUT if the spring has settled. FADE_OUT cannot also end in the same call, because its
   * start time equals the current time.
   */
  public final void updateState(long frameTimeNanos) {
    // You can't update the inactive state.
    if (mState == RippleState.STATE_INACTIVE) {
      return;
    }
    // If the entering state finished, animate to an active state.
    if (mState == RippleState.STATE_ENTER) {
      // The test is strictly greater, so at exactly the end time the state is still ENTER.
      if (frameTimeNanos > (mEnterStartTime + mEnterDuration)) {
        mState = RippleState.STATE_ACTIVE;
      }
    }
    // If the active state finished, then animate to the fading state
    if (mState == RippleState.STATE_ACTIVE) {
      if (!mSpring.isAnimating()) {
        mState = RippleState.STATE_FADE_OUT;
        // The fade timer starts on the frame the spring settles.
        mFadeOutStartTime = frameTimeNanos;
      }
    }

    // If the fading already started, when the fade out animation is done, we will
    // finally transition into an inactive state.
    if (mState == RippleState.STATE_FADE_OUT) {
      if (frameTimeNanos > (mFadeOutStartTime + mFadeOutDuration)) {
        mState = RippleState.STATE_INACTIVE;
      }
    }

    // A hard stop ends after a fixed 64 time units.
    if (mState == RippleState.STATE_HARD_STOP) {
      if (frameTimeNanos > (mHardStopStartTime + 64.0f)) {
        mState = RippleState.STATE_INACTIVE;
      }
    }
  }
}
