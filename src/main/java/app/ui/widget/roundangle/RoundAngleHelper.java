package app.ui.widget.roundangle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.normetra.cameraorpcts.R;
import java.util.ArrayList;
import java.util.List;


/**
 * Clips a view to rounded corners or a circle and draws its stroke
 */
public class RoundAngleHelper {

  public boolean initialized;
  // clip background?
  public boolean clipBackground;
  public boolean roundAsCircle = false;
  // radii of the four corners: top left, top right, bottom right, bottom left
  public float[] radii = new float[8];
  // the width of the outer border
  public int strokeWidth;
  // outer stroke color
  public ColorStateList strokeColorList;
  // the defaulted color
  public int defaultStrokeColor;
  // the fallback color for state lookups
  public int stateStrokeColor;
  // the view bounds
  public RectF bounds;
  // used for rounded arc areas, stroke border areas
  public Path path;
  // clip area for rounded angles
  public Region clipRegion;
  // Brush objects for drawing strokes
  public Paint paint;
  // status change listener
  public OnStateChangeListener stateListener;

  /**
   * called when the view is resized
   */
  public void setSize(View view, int width, int height) {
    // init must run first: bounds, path and clipRegion stay null until it does.
    bounds.set(0, 0, width, height);
    updatePath(view);
  }

  /**
   * build the path according to bound
   */
  public void updatePath(View view) {
    int width = (int) bounds.width();
    int height = (int) bounds.height();
    // The clip area excludes padding, so anything drawn in the padding is hidden.
    RectF rectF = new RectF();
    rectF.left = view.getPaddingLeft();
    rectF.top = view.getPaddingTop();
    rectF.right = width - view.getPaddingRight();
    rectF.bottom = height - view.getPaddingBottom();
    path.reset();
    if (roundAsCircle) {
      // Radius is half the shorter padded side: 200x100 with 10 px padding gives 180x80 and radius
      // 40.
      float radius = rectF.width() >= rectF.height() ? rectF.height() / 2 : rectF.width() / 2;
      // The centre comes from the full size, not the padded rect, so uneven padding does not move
      // the circle.
      PointF pointF = new PointF(width / 2, height / 2);
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
        path.addCircle(pointF.x, pointF.y, radius, Path.Direction.CW);
        path.moveTo(0, 0);
        path.moveTo(width, height);
      } else {
        path.moveTo(rectF.left, pointF.y - radius);
        path.addCircle(pointF.x, pointF.y - radius + radius, radius, Path.Direction.CW);
      }
    } else {
      path.addRoundRect(rectF, radii, Path.Direction.CW);
    }
    Region newRegion = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    clipRegion.setPath(path, newRegion);
  }

  /**
   * All steps share one paint, so each sets its own xfermode, color and style; reordering them
   * changes what is erased or kept.
   */
  public void draw(Canvas canvas) {
    // draw the border
    if (strokeWidth > 0) {
      // erase mode, removes the border area along the path first
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      paint.setColor(Color.WHITE);
      // the stroke is centered on the path, so twice the border width is used
      paint.setStrokeWidth(strokeWidth * 2);
      paint.setStyle(Paint.Style.STROKE);
      // Erasing first lets a translucent stroke color show over cleared pixels instead of blending
      // with the content.
      canvas.drawPath(path, paint);
      // draw the border
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
      // The border uses defaultStrokeColor; updateStrokeColor hands its result to the view and
      // leaves this field unchanged.
      paint.setColor(defaultStrokeColor);
      paint.setStyle(Paint.Style.STROKE);
      // Half of the double-width stroke lies outside the path and is removed by the step below,
      // leaving strokeWidth visible.
      canvas.drawPath(path, paint);
    }

    // hide everything outside the path, with a different method depending on the version
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      // keep only the area inside the path
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      canvas.drawPath(path, paint);
    } else {
      // erase the area outside the path
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      Path invertPath = new Path();
      // The rectangle spans the full bounds, so the padding area is erased along with the corners.
      invertPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
      invertPath.op(path, Path.Op.DIFFERENCE);
      canvas.drawPath(invertPath, paint);
    }
  }

  /**
   * update view stroke color
   */
  public void updateStrokeColor(View view) {
    // Views that do not implement StrokeColorTarget get no color update.
    if (view instanceof StrokeColorTarget) {
      List<Integer> states = new ArrayList<>();
      if (view instanceof Checkable) {
        states.add(android.R.attr.state_checkable);
        if (((Checkable) view).isChecked()) {
          states.add(android.R.attr.state_checked);
        }
      }
      if (view.isEnabled()) {
        states.add(android.R.attr.state_enabled);
      }
      if (view.isFocused()) {
        states.add(android.R.attr.state_focused);
      }
      if (view.isPressed()) {
        states.add(android.R.attr.state_pressed);
      }
      if (view.isHovered()) {
        states.add(android.R.attr.state_hovered);
      }
      if (view.isSelected()) {
        states.add(android.R.attr.state_selected);
      }
      if (view.isActivated()) {
        states.add(android.R.attr.state_activated);
      }
      if (view.hasWindowFocus()) {
        states.add(android.R.attr.state_window_focused);
      }
      // Only a stateful list yields a new color; with a null or single-color list the view's color
      // is left as is.
      if (strokeColorList != null && strokeColorList.isStateful()) {
        int[] stateSet = new int[states.size()];
        for (int i = 0; i < states.size(); i++) {
          stateSet[i] = states.get(i);
        }
        // stateStrokeColor is returned when no entry matches the collected states; their order in
        // stateSet does not affect matching.
        int newColor = strokeColorList.getColorForState(stateSet, stateStrokeColor);
        ((StrokeColorTarget) view).setStrokeColor(newColor);
      }
    }
  }

  public interface OnStateChangeListener {

    void onStateChanged(View host, boolean clip);
  }

  public void init(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleAttrs);
    roundAsCircle = ta.getBoolean(R.styleable.RoundAngleAttrs_round_as_circle, false);
    strokeColorList = ta.getColorStateList(R.styleable.RoundAngleAttrs_stroke_color);
    if (strokeColorList != null) {
      defaultStrokeColor = strokeColorList.getDefaultColor();
      stateStrokeColor = strokeColorList.getDefaultColor();
    } else {
      defaultStrokeColor = Color.WHITE;
      stateStrokeColor = Color.WHITE;
    }
    strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundAngleAttrs_stroke_width, 0);
    clipBackground = ta.getBoolean(R.styleable.RoundAngleAttrs_clip_background, false);

    // Dimensions are read as whole pixels; each corner falls back to round_corner, and 0 gives a
    // square corner.
    int defaultRadius = ta.getDimensionPixelSize(R.styleable.RoundAngleAttrs_round_corner, 0);
    int topLeftRadius = ta.getDimensionPixelSize(
        R.styleable.RoundAngleAttrs_round_corner_top_left, defaultRadius);
    int topRightRadius = ta.getDimensionPixelSize(
        R.styleable.RoundAngleAttrs_round_corner_top_right, defaultRadius);
    int bottomLeftRadius = ta.getDimensionPixelSize(
        R.styleable.RoundAngleAttrs_round_corner_bottom_left, defaultRadius);
    int bottomRightRadius = ta.getDimensionPixelSize(
        R.styleable.RoundAngleAttrs_round_corner_bottom_right, defaultRadius);
    ta.recycle();

    radii[0] = radii[1] = topLeftRadius;
    radii[2] = radii[3] = topRightRadius;
    radii[4] = radii[5] = bottomRightRadius;
    radii[6] = radii[7] = bottomLeftRadius;

    bounds = new RectF();
    path = new Path();
    clipRegion = new Region();
    paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setAntiAlias(true);
  }
}
