package norvenix;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinning arc shown while something loads. show/startLoading make it visible and spin it,
 * hide/dismiss/stopLoading stop the spin and hide it.
 */
public class CircleProgressBar extends View {

  public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF arcBounds = new RectF();
  public ValueAnimator spinAnimator;
  public float startAngle;

  public CircleProgressBar(Context context) {
    this(context, null);
  }

  public CircleProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(3 * density);
    arcPaint.setStrokeCap(Paint.Cap.ROUND);
    arcPaint.setColor(Color.WHITE);
  }

  public void show() {
    setVisibility(View.VISIBLE);
    startLoading();
  }

  public void hide() {
    stopLoading();
    setVisibility(View.GONE);
  }

  public void dismiss() {
    hide();
  }

  public boolean isShowing() {
    return getVisibility() == View.VISIBLE;
  }

  public void startLoading() {
    if (spinAnimator != null && spinAnimator.isRunning()) {
      return;
    }
    spinAnimator = ValueAnimator.ofFloat(0f, 360f);
    spinAnimator.setDuration(1000);
    spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
    spinAnimator.setInterpolator(new LinearInterpolator());
    spinAnimator.addUpdateListener(animation -> {
      startAngle = (float) animation.getAnimatedValue();
      invalidate();
    });
    spinAnimator.start();
  }

  public void stopLoading() {
    if (spinAnimator != null) {
      spinAnimator.cancel();
      spinAnimator = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    stopLoading();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = arcPaint.getStrokeWidth() / 2;
    arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
    canvas.drawArc(arcBounds, startAngle, 270f, false, arcPaint);
  }
}
