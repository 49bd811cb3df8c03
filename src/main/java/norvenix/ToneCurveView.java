/*
 * Interactive tone-curve editor: a padded grid maps curve values 0..255 on both axes to screen
 * pixels, with y pointing up. Touches pick up, move and drop control points held in extraPoints.
 * Each gesture rebuilds curvePoints from the dragged point, the two fixed endpoints and the
 * extras, sorts them by x while moving, and passes them to a ToneTouchListener. The drawn line
 * comes only from displayedPoints, which change through setCurvePointList or reset and not through
 * touches. The bounds and scale factors used by screenToCurve and curveToScreen are set in
 * onLayout.
 */
package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.graphics.curve.geom.PointF2;
import u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u924u94d.u915u94du923u924u924u94d.u930u930u941u927u915u935u915u94d.ToneTouchListener;

public class ToneCurveView extends View {

    public float left;
    public float right;
    public float top;
    public float bottom;
    public Drawable handle;
    public PaintFlagsDrawFilter drawFilter;
    public int handleRadius;
    /**
     * Pixels per curve unit. scaleY is negative because top is less than bottom, which makes
     * larger curve values appear higher on screen.
     */
    public float scaleX;
    public float scaleY;
    public float inverseScaleX;
    public float inverseScaleY;
    public float offsetX;
    public float offsetY;
    public float touchX;
    public float touchY;
    public ToneTouchListener touchToneListener;
    public Path diagonalPath;
    public float strokeWidth;
    public float cornerRadius;
    public int fillColor;
    public int strokeColor;
    public float curveStrokeWidth;
    /**
     * User-placed control points in curve units. These are the points drawn as handles and the
     * ones a touch can pick up.
     */
    public List<PointF2> extraPoints = new ArrayList<PointF2>();
    public Drawable selectedHandle;
    public float horizontalPadding;
    public float verticalPadding;
    /**
     * Non-null only during a gesture. It is the same object held in curvePoints, so moving it in
     * place also moves that entry.
     */
    public PointF2 draggedPoint;
    public PathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int hitRadius;
    /**
     * Points reported to the listener. ACTION_DOWN rebuilds this list, so between gestures it
     * still holds the last reported set.
     */
    public List<PointF2> curvePoints = new ArrayList<PointF2>();
    public Path curvePath = new Path();
    /**
     * Polyline actually drawn, in curve units.
     */
    public List<PointF2> displayedPoints = new ArrayList<PointF2>();
    /**
     * The coordinates (-1,-1) mean no selection. Otherwise it holds the extra point last dropped,
     * which is drawn with selectedHandle.
     */
    public PointF2 selectedPoint = new PointF2(-1, -1);
    public LinearGradient curveGradient;
    /**
     * Zero means draw the curve with the resource gradient. Any other value is used as a plain
     * colour.
     */
    public int curveColor = 0;


    public ToneCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches outside the padded grid start no drag.
                if (x >= left && x <= right && y >= top && y <= bottom) {
                    for (PointF2 extraPoint : extraPoints) {
                        PointF2 touchPoint = screenToCurve(x, y);
                        // Only the x distance is tested, with hitRadius converted from pixels into
                        // curve units. The first extra point in range is picked up and removed
                        // from extraPoints. Breaking right after the removal avoids iterating over
                        // a modified list.
                        if (touchPoint.getX() >= extraPoint.getX() - hitRadius * inverseScaleX && touchPoint.getX() <= extraPoint.getX() + hitRadius * inverseScaleX) {
                            draggedPoint = new PointF2(extraPoint.getX(), extraPoint.getY());
                            extraPoints.remove(extraPoint);
                            break;
                        }
                    }
                    // No existing point was hit, so the touch creates a new point at the finger.
                    if (draggedPoint == null) {
                        draggedPoint = screenToCurve(x, y);
                    }

                    // The list is left unsorted here and gets sorted on the first ACTION_MOVE.
                    curvePoints.clear();
                    curvePoints.add(draggedPoint);
                    curvePoints.add(new PointF2(0, 0));
                    curvePoints.add(new PointF2(255, 255));
                    curvePoints.addAll(extraPoints);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Dropping inside the grid stores a fresh copy of the release position as an extra
                // point and selects it. Dropping outside the grid, or with no drag in progress,
                // removes the dragged point from curvePoints and clears the selection.
                if (draggedPoint != null && x >= left && x <= right && y >= top && y <= bottom) {
                    PointF2 curvePoint = screenToCurve(x, y);
                    addExtraPoint(curvePoint);
                    selectedPoint.setX(curvePoint.getX());
                    selectedPoint.setY(curvePoint.getY());
                } else {
                    curvePoints.remove(draggedPoint);
                    selectedPoint.setX(-1);
                    selectedPoint.setY(-1);
                }

                // The value -1 tells drawHandles that no drag is in progress.
                touchX = -1;
                touchY = -1;
                draggedPoint = null; // Reset dragged point

                // Notify the listener of the final curve
                if (touchToneListener != null) {
                    touchToneListener.onCurveChanged(getCurvePointList());
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // The dragged point stays on the curve where it was last moved to.
                if (draggedPoint != null) {
                    // Unlike ACTION_UP, this stores the dragged object itself and leaves
                    // selectedPoint unchanged.
                    addExtraPoint(draggedPoint);
                }
                touchX = -1;
                touchY = -1;
                draggedPoint = null;
                if (touchToneListener != null) {
                    touchToneListener.onCurveChanged(getCurvePointList());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves outside the grid are ignored, so the point stays at its last position
                // inside.
                if (x >= left && x <= right && y >= top && y <= bottom) {
                    if (draggedPoint != null) {
                        touchX = x;
                        touchY = y;
                        PointF2 curvePoint = screenToCurve(x, y);
                        draggedPoint.setX(curvePoint.getX());
                        draggedPoint.setY(curvePoint.getY());
                        // Sorting by x keeps curvePoints in increasing x order as the dragged
                        // point passes other points.
                        Collections.sort(curvePoints, (p1, p2) -> Float.compare(p1.getX(), p2.getX()));

                        // Notify the listener while dragging
                        if (touchToneListener != null) {
                            touchToneListener.onCurveMoving(getCurvePointList());
                        }
                    }
                }
                break;
        }

        // Every event is consumed here, so the touch is handled entirely in this method.
        return true;
    }


    public PointF2[] getCurvePointList() {
        // The array is new, but its elements are the same PointF2 objects held in curvePoints.
        PointF2[] pointArray = new PointF2[curvePoints.size()];
        pointArray = curvePoints.toArray(pointArray);
        return pointArray;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The filter is created once and adds anti-aliasing and bitmap filtering to the canvas.
        if (drawFilter == null) {
            drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(drawFilter);
        }

        // Order matters: the grid goes first, then the curve over it, then the handles on top.
        drawGrid(canvas);
        drawCurve(canvas);
        drawHandles(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: width 300 with 20 px padding gives left 20 and right 280, so inverseScaleX is
        // 255/260 and offsetX is about -19.6. screenToCurve then maps x 20 to 0 and x 280 to 255.
        if (changed) {
            this.left = horizontalPadding;
            this.top = verticalPadding;
            this.right = getWidth() - horizontalPadding;
            this.bottom = getHeight() - verticalPadding;
            this.scaleX = ((this.right - this.left) / 255);
            this.scaleY = ((this.top - this.bottom) / 255);
            this.inverseScaleX = (255 / (this.right - this.left));
            this.inverseScaleY = (255 / (this.top - this.bottom));
            this.offsetX = (-(this.left * 255) / (this.right - this.left));
            this.offsetY = ((-255 * this.bottom) / (this.top - this.bottom));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCurveColor(int color) {
        this.curveColor = color;
    }

    /**
     * Replaces the polyline to draw. The points are copied into this view's list, and the caller's
     * list object is not kept.
     */
    public void setCurvePointList(List<PointF2> points) {
        displayedPoints.clear();
        displayedPoints.addAll(points);
        invalidate();
    }


    public void setTouchToneListener(ToneTouchListener toneTouchListener) {
        this.touchToneListener = toneTouchListener;
    }

    public final PointF2 screenToCurve(float x, float y) {
        // Inverse of curveToScreen as an affine map, so screen y = bottom gives 0 and screen y =
        // top gives 255.
        return new PointF2((x * this.inverseScaleX + this.offsetX), (y * this.inverseScaleY + this.offsetY));
    }

    public final void drawGrid(Canvas canvas) {
        RectF rectF = new RectF(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // The three vertical lines mark the quarter, half and three-quarter positions, drawn at
        // half the border width.
        paint.setStrokeWidth(strokeWidth / 2);
        canvas.drawLine(this.left + (this.right - this.left) / 4, this.top, this.left + (this.right - this.left) / 4, this.bottom, this.paint);
        canvas.drawLine(this.left + (this.right - this.left) / 2, this.top, this.left + (this.right - this.left) / 2, this.bottom, this.paint);
        canvas.drawLine(this.left + ((this.right - this.left) * 3) / 4, this.top, this.left + ((this.right - this.left) * 3) / 4, this.bottom, this.paint);

        paint.setPathEffect(dashEffect);
        // The dashed identity diagonal from (0,0) to (255,255) is built once from the bounds in
        // effect at that time.
        if (diagonalPath == null) {
            diagonalPath = new Path();
            diagonalPath.moveTo(left, bottom);
            diagonalPath.lineTo(right, top);
        }
        canvas.drawPath(diagonalPath, paint);
        // Clears the dash so later strokes, including the curve, are drawn solid.
        paint.setPathEffect(null);
    }

    public final PointF2 curveToScreen(PointF2 point) {
        float pointX = point.getX();
        float pointY = point.getY();
        // Values above 255 are clamped to the grid edge. Values below 0 are not clamped.
        if (pointX > 255) {
            pointX = 255;
        }
        if (pointY > 255) {
            pointY = 255;
        }

        // Example: (255,255) maps to (right, top), because 255*scaleY equals top - bottom.
        return new PointF2((pointX * this.scaleX + this.left), (pointY * this.scaleY + this.bottom));
    }

    public void reset() {
        // Restores the identity line and removes all handles. curvePoints is left unchanged until
        // the next ACTION_DOWN rebuilds it.
        displayedPoints.clear();
        displayedPoints.add(new PointF2(0, 0));
        displayedPoints.add(new PointF2(255, 255));
        extraPoints.clear();
        selectedPoint.setX(-1);
        selectedPoint.setY(-1);
        invalidate();
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        verticalPadding = context.getResources().getDimension(R.dimen.e_);
        handleRadius = (int) context.getResources().getDimension(R.dimen.e_);
        // Integer arithmetic: a handleRadius of 40 gives a hitRadius of 24.
        hitRadius = handleRadius * 48 / 80;
        horizontalPadding = verticalPadding;
        cornerRadius = context.getResources().getDimension(R.dimen.et);
        strokeWidth = context.getResources().getDimension(R.dimen.eb);
        curveStrokeWidth = strokeWidth * 1.5f;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        // Both lists start with the identity line through the two fixed endpoints.
        curvePoints.add(new PointF2(0, 0));
        curvePoints.add(new PointF2(255, 255));
        displayedPoints.add(new PointF2(0, 0));
        displayedPoints.add(new PointF2(255, 255));
        strokeColor = context.getResources().getColor(R.color.en);
        fillColor = context.getResources().getColor(R.color.f0);
    }

    public final void drawCurve(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.curveStrokeWidth);
        // With fewer than two points the path is not rebuilt, so the previous path is drawn again.
        if (this.displayedPoints.size() > 1) {
            PointF2 point = curveToScreen(this.displayedPoints.get(0));
            this.curvePath.reset();
            this.curvePath.moveTo(point.getX(), point.getY());
            for (int i = 1; i < this.displayedPoints.size(); i++) {
                point = curveToScreen(this.displayedPoints.get(i));
                this.curvePath.lineTo(point.getX(), point.getY());
            }
        }

        if (curveColor == 0) {
            if (curveGradient == null) {
                int startColor = getResources().getColor(R.color.gw);
                int endColor = getResources().getColor(R.color.gx);
                // The gradient runs horizontally from x 0 to the right bound and is cached after
                // the first draw.
                curveGradient = new LinearGradient(0, 0, right, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            }
            this.paint.setShader(curveGradient);
        } else {
            this.paint.setShader(null);
            this.paint.setColor(curveColor);
        }
        canvas.drawPath(this.curvePath, this.paint);

        // Removes the shader so the grid on the next frame is not tinted by the gradient.
        if (curveColor == 0) {
            this.paint.setShader(null);
        }

    }

    public final void addExtraPoint(PointF2 point) {
        extraPoints.add(point);
    }

    public final void drawHandles(Canvas canvas) {
        if (this.handle == null) {
            this.handle = getResources().getDrawable(R.drawable.agb);
        }
        if (this.selectedHandle == null) {
            this.selectedHandle = getResources().getDrawable(R.drawable.agc);
        }
        // The two fixed endpoints always get plain handles, at the bottom-left and top-right
        // corners.
        this.handle.setBounds(((int) this.left) - this.handleRadius, ((int) this.bottom) - this.handleRadius, ((int) this.left) + this.handleRadius, ((int) this.bottom) + this.handleRadius);
        this.handle.draw(canvas);
        this.handle.setBounds(((int) this.right) - this.handleRadius, ((int) this.top) - this.handleRadius, ((int) this.right) + this.handleRadius, ((int) this.top) + this.handleRadius);
        this.handle.draw(canvas);
        for (PointF2 point : this.extraPoints) {
            PointF2 pointCurve = curveToScreen(point);
            // When no drag is active, an extra point whose coordinates exactly equal selectedPoint
            // gets the selected handle. During a drag every extra point is plain, because the
            // dragged point was removed from extraPoints.
            if (this.touchX <= 0 || this.touchY <= 0) {
                if (point.getX() == this.selectedPoint.getX() && point.getY() == this.selectedPoint.getY()) {
                    this.selectedHandle.setBounds(((int) pointCurve.getX()) - this.handleRadius, ((int) pointCurve.getY()) - this.handleRadius, ((int) pointCurve.getX()) + this.handleRadius, ((int) pointCurve.getY()) + this.handleRadius);
                    this.selectedHandle.draw(canvas);
                } else {
                    this.handle.setBounds(((int) pointCurve.getX()) - this.handleRadius, ((int) pointCurve.getY()) - this.handleRadius, ((int) pointCurve.getX()) + this.handleRadius, ((int) pointCurve.getY()) + this.handleRadius);
                    this.handle.draw(canvas);
                }
            } else {
                this.handle.setBounds(((int) pointCurve.getX()) - this.handleRadius, ((int) pointCurve.getY()) - this.handleRadius, ((int) pointCurve.getX()) + this.handleRadius, ((int) pointCurve.getY()) + this.handleRadius);
                this.handle.draw(canvas);
            }
        }
        // During a drag the dragged point is drawn at the raw finger position instead of a
        // converted curve position.
        if (this.touchX > 0 && this.touchY > 0) {
            this.selectedHandle.setBounds(((int) this.touchX) - this.handleRadius, ((int) this.touchY) - this.handleRadius, ((int) this.touchX) + this.handleRadius, ((int) this.touchY) + this.handleRadius);
            this.selectedHandle.draw(canvas);
        }
    }

}
