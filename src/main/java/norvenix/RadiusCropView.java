/*
 * Draws two animated rings over a preview area fitted to an aspect ratio, clipped to that area.
 * The constructor registers a centre ring and a touch ring with a RingAnimationDriver, and onDraw
 * hands drawing to that driver. onMeasure shrinks the view to the aspect ratio and records its
 * size and clip rect; the first onDraw, and any measure after it, moves the centre ring to the
 * middle of that rect. Touch points move both rings, and tick steps the centre ring and pulls the
 * touch ring toward currentRadius. The touch ring only becomes the target of setRadius after the
 * first tick.
 */
package norvenix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import app.media.AspectRatio;
import app.promo.ui.tab.dialog2.util.TouchRingIndicator;
import app.promo.ui.tab.dialog2.util.Invalidatable;
import app.promo.ui.tab.dialog2.util.AnimatedRing;
import app.promo.ui.tab.dialog2.util.FadingTouchRing;
import app.promo.ui.tab.dialog2.util.RingAnimationDriver;
import app.promo.ui.tab.dialog2.util.CenterRing;
import app.promo.ui.tab.dialog2.util.SettingsDefaults;
import app.promo.ui.tab.dialog2.util.StringDecoder;

public class RadiusCropView extends View implements Invalidatable, TouchRingIndicator {

  public final float minRadius;
  /**
   * Ring that receives setRadius. It stays null until tick first assigns the touch ring.
   */
  public AnimatedRing handler;
  /**
   * True until the first onDraw has centred the centre ring. After that, onMeasure recentres the
   * ring itself.
   */
  public boolean needsLayout;
  public float currentRadius;
  @Nullable public RectF clipBounds;
  public AspectRatio aspectRatio;
  public final FadingTouchRing touchSpring;
  public final CenterRing centerSpring;
  public final RingAnimationDriver listener;
  public final StringDecoder radiusMapper;
  /**
   * Measured size from onMeasure. setTouchPoint uses it as the upper bound for touch coordinates.
   */
  public int viewHeight=0;
  public int viewWidth=0;
  /**
   * Create a new radius crop view.
   *
   * @param context The context to associate this view with
   * @param attrs A set of attributes for configuring the view
   */
  public RadiusCropView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    final Resources res = getResources();
    final Paint strokePaint = createStrokePaint(res, R.color.j8);

    final float start = res.getDimensionPixelSize(R.dimen.hi);
    final float end = res.getDimensionPixelSize(R.dimen.hh);
    this.minRadius = res.getDimensionPixelSize(R.dimen.hg);

    this.radiusMapper = new StringDecoder(0f, 1f, start, end);

    // The driver is given this view, and both rings are added to its animators list, so the driver
    // draws and invalidates them together.
    this.listener = new RingAnimationDriver(this, new SettingsDefaults.DefaultAdSettings());
    this.centerSpring = new CenterRing(listener, strokePaint, 1000f, 250f);
    this.touchSpring = new FadingTouchRing(listener, strokePaint, 250f);
    this.listener.animators.add(centerSpring);
    this.listener.animators.add(touchSpring);

    this.needsLayout = true;
    this.currentRadius = minRadius;
  }

  private void setRadius(float radius) {
    final long curTime = listener.getCurrentTime();
    // Radii of 0.1 or less, or calls made before the first tick, are ignored, and currentRadius is
    // left unchanged.
    if (handler != null && radius > 0.1f) {
      handler.applyRadius(curTime, radius);
      currentRadius = radius;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (needsLayout) {
      needsLayout = false;
      updateCenter();
    }

    if (clipBounds != null) {
      // Region.Op.REPLACE is only used below Android P. From P onward only an intersecting
      // clipRect is used.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        canvas.clipRect(clipBounds, Region.Op.REPLACE);
      } else {
        canvas.clipRect(clipBounds);
      }
    }

    listener.draw(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (aspectRatio == null) {
      setMeasuredDimension(width, height);
    } else {
      // Fits the largest rect of the aspect ratio inside the offered size. Example: 1080x1920 with
      // ratio 3:4 gives 1080 < 1440, so height becomes 1080*4/3 = 1440 and the view measures
      // 1080x1440.
      if (width < height * aspectRatio.getWidth() / aspectRatio.getHeight()) {
        height = width * aspectRatio.getHeight() / aspectRatio.getWidth();
        setMeasuredDimension(width, height);
      } else {
        width = height * aspectRatio.getWidth() / aspectRatio.getHeight();
        setMeasuredDimension(width, height);
      }
    }
    viewHeight=height;
    viewWidth=width;
    clipBounds = new RectF(0, 0, width, height);

    // Every remeasure drops the pull radius back to the minimum.
    currentRadius = minRadius;

    if (!needsLayout) {
      updateCenter();
    }
  }

  @Override
  public void setAspectRatio(AspectRatio aspectRatio) {
    this.aspectRatio = aspectRatio;
    // The new ratio only changes the size once the requested layout reaches onMeasure.
    requestLayout();
    invalidate();
  }

  public void setRadiusRatio(float ratio) {
    final float radius = radiusMapper.denormalize(radiusMapper.normalize(ratio));
    setRadius(radius);
  }

  public final Point getCenter() {
    // Falls back to the view centre when there is no clip rect or its area is at most 0.01.
    final float bounds = clipBounds != null ? clipBounds.width() * clipBounds.height() : 0f;
    if (clipBounds == null || bounds <= 0.01f) {
      return new Point(getWidth() / 2, getHeight() / 2);
    } else {
      return new Point((int) clipBounds.centerX(), (int) clipBounds.centerY());
    }
  }

  @Override
  public void update() {
    final long time = listener.getCurrentTime();
    // Each ring advances only while it is active and not at rest; the touch ring is also held
    // while it is stretched.
    if (touchSpring.isActive()) {
      if (!touchSpring.isAtRest() && !touchSpring.isStretched()) {
        touchSpring.update(time);
      }
    }

    if (centerSpring.isActive()) {
      if (!centerSpring.isAtRest()) {
        centerSpring.update(time);
      }
    }
  }

  public final Paint createStrokePaint(Resources res, int strokeColorRes) {
    final Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(res.getColor(strokeColorRes));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(res.getDimension(R.dimen.hj));
    return paint;
  }

  public final void updateCenter() {
    final Point center = getCenter();

    centerSpring.setX(center.x);
    centerSpring.setY(center.y);
  }

  @Override
  public boolean setTouchPoint(float x, float y) {
    // Points at or past the measured right or bottom edge are rejected and leave both rings in
    // place. While viewWidth and viewHeight are 0, every point is rejected.
    if (x>=viewWidth||y>=viewHeight){
      return false;
    }
    centerSpring.setX((int) x);
    centerSpring.setY((int) y);
    touchSpring.setX((int) x);
    touchSpring.setY((int) y);

    return true;
  }

  @Override
  public void cancel() {
    touchSpring.reset();
    centerSpring.reset();
  }

  /**
   * Invalidates through the driver first, then steps the centre ring unless it is at rest, and
   * pulls the touch ring toward the current radius.
   */
  @Override
  public void tick() {
    listener.invalidate();

    final long time = listener.getCurrentTime();
    if (centerSpring.isActive()) {
      if (!centerSpring.isAtRest()) {
        centerSpring.step(time);
      }
    }

    touchSpring.pull(time, 0, currentRadius);
    // From here on, setRadius forwards radius changes to the touch ring.
    handler = touchSpring;
  }
}
