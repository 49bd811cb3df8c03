/*
 * Draws a checkmark made of two rounded bars, a horizontal arm and a vertical bar, on a canvas
 * turned 45 degrees about the view centre, and animates it. animateCheckmark sets both bar lengths
 * to zero and starts an animation. The animation callback rewrites armLength, rightArmOffset and
 * drawingLeftArm, then invalidates the view. draw reads those fields to place the bars. draw also
 * recomputes maxArmLength from the current view size, and the animation reads that value, so the
 * animation follows the last drawn size.
 */
package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorRes;
import com.normetra.cameraorpcts.R;


public class CheckmarkView extends View {

    // Must be initialized before any dpToPx call below
    public float density = -1;
    public final float cornerRadius;
    /**
     * Field initializers run in textual order, so density is already -1 here and dpToPx loads the
     * real density on this first call.
     */
    public float lineWidth = dpToPx(3);
    public final float armStartX = dpToPx(12);
    public final float baseHeight = dpToPx(20);
    public final float minArmLength = dpToPx(3);

    public Paint paint;
    public float armLength;
    public float rightArmOffset;
    public float maxArmLength;
    public boolean drawingLeftArm;
    /**
     * The vertical bar overshoots to this height during the animation and then settles back to
     * baseHeight.
     */
    public final float targetRightArmOffset = baseHeight + dpToPx(6.7f);

    public CheckmarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = dpToPx(1.2f);
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int parentWidth = getWidth();
        int parentHeight = getHeight();
        canvas.rotate(45f, parentWidth / 2, parentHeight / 2);

        // This local baseHeight shadows the field. Expressions that mix the two use
        // this.baseHeight for the dp constant and the bare name for the view-derived height.
        int baseWidth = (int) (parentWidth / 1.2);
        int baseHeight = (int) (parentHeight / 1.4);

        // Worked example: width 80 and density 2 give baseWidth 66, armStartX 24.5 and lineWidth
        // 6.5, so maxArmLength is (24.5+66)/2 + 6.5 - 1 = 50.75. This is where the arm's right end
        // sits, just past the left edge of the vertical bar.
        maxArmLength = ((this.armStartX + baseWidth) / 2) + lineWidth - 1;

        RectF rectF = new RectF();
        // In left-arm mode the arm is anchored at x 0 and grows rightward. Otherwise it is
        // anchored at its right end next to the vertical bar, so a shrinking length pulls its left
        // end toward the bar.
        if (drawingLeftArm) {
            rectF.left = 0;
            rectF.right = 0 + armLength;
            rectF.top = (baseHeight + this.baseHeight) / 2;
            rectF.bottom = rectF.top + lineWidth;
        } else {
            rectF.right = ((((this.armStartX + baseWidth) / 2) + lineWidth) - 1);
            rectF.left = (rectF.right - armLength);
            rectF.top = ((baseHeight + this.baseHeight) / 2);
            rectF.bottom = (rectF.top + lineWidth);
        }

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        rectF = new RectF();
        // The vertical bar's bottom sits 1 px above the arm's bottom, and the bar extends upward
        // by rightArmOffset from there.
        rectF.bottom = ((this.baseHeight + baseHeight) / 2) + lineWidth - 1;
        rectF.left = ((this.armStartX + baseWidth) / 2);
        rectF.right = (rectF.left + lineWidth);
        rectF.top = rectF.bottom - rightArmOffset;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = dpToPx(lineWidth);
    }

    public void setPaintColor(@ColorRes int color) {
        if (paint != null) {
            paint.setColor(getResources().getColor(color));
        }
    }

    public final void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.success_stroke_color));
        // Resting pose: a full arm of armStartX ending at the bar and a bar of baseHeight. This is
        // also the shape the animation ends on at time 1.
        this.armLength = this.armStartX;
        this.rightArmOffset = this.baseHeight;
        this.drawingLeftArm = false;
    }

    public float dpToPx(float dp) {
        if (density == -1) {
            density = getResources().getDisplayMetrics().density;
        }
        // Example: with density 2, dpToPx(3) returns 3*2 + 0.5 = 6.5. The 0.5 is added but the
        // float is not truncated.
        return dp * density + 0.5f;
    }

    public void animateCheckmark(Animation.AnimationListener listener) {
        // Both bars stay at zero length until the interpolated time passes 0.54, because no branch
        // below runs before then.
        armLength = 0f;
        rightArmOffset = 0f;
        invalidate();

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, 
                                               Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // First phase, 0.54 to 0.7: the arm grows from the left edge to maxArmLength. At
                // 0.62 it is half that length, since 0.08/0.16 = 0.5. After 0.65 the vertical bar
                // also starts to grow.
                if (0.54 < interpolatedTime && 0.7 >= interpolatedTime) {
                    drawingLeftArm = true;
                    armLength = (maxArmLength * ((interpolatedTime - 0.54f) / 0.16f));
                    if (0.65 < interpolatedTime) {
                        rightArmOffset = (targetRightArmOffset * ((interpolatedTime - 0.65f) / 0.19f));
                    }
                    invalidate();
                } else if (0.7 < interpolatedTime && 0.84 >= interpolatedTime) {
                    drawingLeftArm = false;
                    // Second phase: the arm switches to its right anchor and shrinks from
                    // maxArmLength toward zero by 0.84.
                    armLength = (maxArmLength * (1 - ((interpolatedTime - 0.7f) / 0.14f)));
                    // Keeps at least a stub of the arm visible where the arms meet.
                    armLength = (armLength < minArmLength) ? minArmLength : armLength;
                    // Same formula as in the first phase, so the bar keeps growing smoothly and
                    // reaches targetRightArmOffset at 0.84, since (0.84-0.65)/0.19 = 1.
                    rightArmOffset = (targetRightArmOffset * ((interpolatedTime - 0.65f) / 0.19f));
                    invalidate();
                } else if (0.84 < interpolatedTime && 1f >= interpolatedTime) {
                    drawingLeftArm = false;
                    // Third phase: the arm grows back from minArmLength to armStartX, while the
                    // bar shrinks from the overshoot to baseHeight. At time 1 both match the pose
                    // set by init.
                    armLength = (minArmLength + (armStartX - minArmLength) * (
                            (interpolatedTime - 0.84f) / 0.16f));
                    rightArmOffset = baseHeight + (targetRightArmOffset - baseHeight) * (
                            1 - ((interpolatedTime - 0.84f) / 0.16f));
                    invalidate();
                }
            }
        };
        // The animation runs 750 ms after a 100 ms delay.
        animation.setDuration(750);
        animation.setStartOffset(100);
        startAnimation(animation);
        animation.setAnimationListener(listener);
    }
}
