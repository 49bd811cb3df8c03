/*
 * Draws a two-option pill switch: a rounded track filling the view, a thumb covering half of its
 * inner width, and a text label in each half. Attributes set the colors, labels, padding, initial
 * state and animation length. onMeasure fixes the size, and calculateLayout derives the thumb
 * width and text positions from it. A click flips the checked state, which runs one AnimatorSet
 * that slides the thumb between the halves while the label and thumb colors fade, and then
 * notifies the listener. Animated colors go from stored decimal strings through Integer.parseInt
 * and colorToHex into #AARRGGBB strings for the evaluator.
 */
package norvenix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.filter.camera.lite.R;

import app.ripple.color.ColorEvaluator;

public class SwitchView extends View implements View.OnClickListener {
    public OnCheckedListener checkedListener;
    public boolean checked;
    public float padding;
    /**
     * Half of the width left after padding on both sides; it serves both as the thumb width and as
     * the distance the thumb slides.
     */
    public float thumbRadius;
    /**
     * Both offsets move together during a slide and return to 0 and thumbRadius when an animation
     * reaches either end.
     */
    public float checkedThumbOffset;
    public RectF thumbRect;
    public Path thumbPath;
    public Path trackPath;
    public Paint trackPaint;
    public Paint clickPaint;
    public Paint leftTextPaint;
    public Paint rightTextPaint;
    public float thumbOffset;
    public ValueAnimator progressAnimator;
    public AnimatorSet animatorSet;
    public String clickColor;
    // Colors are kept as decimal strings of ARGB ints
    public String uncheckedClickColor, checkedClickColor;
    public String textLeftColor, textRightColor;
    public String uncheckedLeftColor, checkedRightColor;
    public String rightText, leftText;
    public float leftTextY, leftTextX;
    public float rightTextY, rightTextX;
    /**
     * Set only when the measure spec is EXACTLY; otherwise they keep their earlier values, which
     * start at 0.
     */
    public float viewHeight, viewWidth;
    public ObjectAnimator textLeftColorAnimator;
    public ObjectAnimator textRightColorAnimator;
    public ObjectAnimator clickColorAnimator;
    public int trackColor;
    public int defaultColor = Color.parseColor("#FF100f11");
    public int animDuration;
    public interface OnCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }
    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaints();
        setOnClickListener(this);
    }
    public final void readAttributes(@Nullable AttributeSet attrs) {
        // Attributes are read by index into the SwitchView styleable, so these numbers must follow
        // that styleable's attribute order.
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.SwitchView);
        trackColor = array.getColor(0, defaultColor);
        // The ARGB int for opaque black, 0xFF000000, is -16777216, so it is stored as "-16777216";
        // negative values parse back through Integer.parseInt without loss.
        uncheckedClickColor = String.valueOf(array.getColor(1, Color.rgb(34, 139, 34)));
        checkedClickColor = String.valueOf(array.getColor(3, Color.rgb(34, 139, 34)));
        textLeftColor = String.valueOf(array.getColor(7, Color.parseColor("#33100f11")));
        textRightColor = String.valueOf(array.getColor(10, Color.parseColor("#33100f11")));
        uncheckedLeftColor = String.valueOf(array.getColor(6, defaultColor));
        checkedRightColor = String.valueOf(array.getColor(9, defaultColor));
        checked = array.getBoolean(4, false);
        leftText = array.getString(5);
        // Missing labels become empty strings so that measureText and drawText never get null.
        if (leftText == null) {
            leftText = "";
        }
        rightText = array.getString(8);
        if (rightText == null) {
            rightText = "";
        }
        padding = array.getDimension(2, dpToPx(0));
        // Animation length in milliseconds, 300 when unset.
        animDuration = array.getInteger(11, 300);
        array.recycle();
    }
    /**
     * Must run after readAttributes, because the paints and animators take their starting colors
     * from the parsed attribute strings.
     */
    public final void initPaints() {
        animatorSet = new AnimatorSet();
        progressAnimator = new ValueAnimator();
        // Each ObjectAnimator targets this view by property name, so it drives the matching setter
        // (textLeftColor calls setTextLeftColor, and so on) with each evaluated value.
        textLeftColorAnimator = new ObjectAnimator();
        textLeftColorAnimator.setTarget(this);
        textLeftColorAnimator.setPropertyName("textLeftColor");
        textRightColorAnimator = new ObjectAnimator();
        textRightColorAnimator.setTarget(this);
        textRightColorAnimator.setPropertyName("textRightColor");
        clickColorAnimator = new ObjectAnimator();
        clickColorAnimator.setTarget(this);
        clickColorAnimator.setPropertyName("clickColor");
        thumbRect = new RectF();
        thumbPath = new Path();
        trackPath = new Path();
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        clickPaint = new Paint();
        updateClickColor();
        clickPaint.setAntiAlias(true);
        leftTextPaint = new Paint();
        leftTextPaint.setTextSize(spToPx(10f));
        leftTextPaint.setAntiAlias(true);
        rightTextPaint = new Paint();
        rightTextPaint.setTextSize(spToPx(10f));
        rightTextPaint.setAntiAlias(true);
        // The side matching the state gets uncheckedLeftColor or checkedRightColor and the other
        // side its textLeftColor or textRightColor, the same end values startAnimation fades to.
        if (!isChecked()){
            leftTextPaint.setColor(Integer.parseInt(uncheckedLeftColor));
            rightTextPaint.setColor(Integer.parseInt(textRightColor));
        }else {
            rightTextPaint.setColor(Integer.parseInt(checkedRightColor));
            leftTextPaint.setColor(Integer.parseInt(textLeftColor));
        }
    }
    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        // Setting the current state again returns early, so no animation runs and the listener is
        // not called.
        if (checked == this.checked) {
            return;
        }
        this.checked = checked;
        startAnimation();
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(isChecked());
        }
    }
    public final void startAnimation() {
        // A running set is cancelled and a new set is built each time, while progressAnimator and
        // the three color animators are reused with new start and end values.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // Checking slides from the unchecked offset to thumbRadius, and unchecking slides from the
        // checked offset back to 0.
        if (isChecked()) {
            progressAnimator.setFloatValues(thumbOffset, thumbRadius);
            setupColorAnimator(textLeftColorAnimator,colorToHex(Integer.parseInt(uncheckedLeftColor)),colorToHex(Integer.parseInt(textLeftColor)));
            setupColorAnimator(textRightColorAnimator,colorToHex(Integer.parseInt(textRightColor)),colorToHex(Integer.parseInt(checkedRightColor)));
            setupColorAnimator(clickColorAnimator,colorToHex(Integer.parseInt(uncheckedClickColor)),colorToHex(Integer.parseInt(checkedClickColor)));
        } else {
            progressAnimator.setFloatValues(checkedThumbOffset, 0);
            setupColorAnimator(textLeftColorAnimator,colorToHex(Integer.parseInt(textLeftColor)),colorToHex(Integer.parseInt(uncheckedLeftColor)));
            setupColorAnimator(textRightColorAnimator,colorToHex(Integer.parseInt(checkedRightColor)),colorToHex(Integer.parseInt(textRightColor)));
            setupColorAnimator(clickColorAnimator,colorToHex(Integer.parseInt(checkedClickColor)),colorToHex(Integer.parseInt(uncheckedClickColor)));
        }
            // Removing the old listener first stops each click from stacking another listener on
            // the reused animator.
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Between the ends, both offsets follow the animated value; at exactly 0 or
                // thumbRadius they snap to their rest values so the next slide starts from the
                // right place. Example: with thumbRadius 50, a value of 20 sets both offsets to
                // 20, while a final value of 50 sets thumbOffset to 0 and checkedThumbOffset to
                // 50.
                if (((Float) animation.getAnimatedValue()) != 0 && ((Float) animation.getAnimatedValue()) != thumbRadius) {
                    thumbOffset = (float) animation.getAnimatedValue();
                    checkedThumbOffset = (float) animation.getAnimatedValue();
                } else {
                    thumbOffset = 0;
                    checkedThumbOffset = thumbRadius;
                }
                // The thumb is rebuilt from the animated value itself, not from the offsets.
                updateThumbPath((float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animatorSet.play(progressAnimator)
                .with(textLeftColorAnimator).with(textRightColorAnimator)
                .with(clickColorAnimator);
        // A duration set on the AnimatorSet applies to every child animator.
        animatorSet.setDuration(animDuration);
        animatorSet.start();
    }
    public final void setupColorAnimator(ObjectAnimator animator, Object... values) {
        animator.setObjectValues(values);
        animator.setEvaluator(new ColorEvaluator());
    }
    /**
     * Pads each channel to two upper-case hex digits, so alpha 255, red 5, green 0 and blue 171
     * give "#FF0500AB", a form Color.parseColor accepts.
     */
    public String colorToHex(int color) {
        StringBuffer hexColorBuffer = new StringBuffer();
        hexColorBuffer.append("#");
        String hexA = Integer.toHexString(Color.alpha(color));
        String hexR = Integer.toHexString(Color.red(color));
        String hexG = Integer.toHexString(Color.green(color));
        String hexB = Integer.toHexString(Color.blue(color));
        if (hexA.length() == 1) {
            hexA = "0" + hexA;
        }
        if (hexR.length() == 1) {
            hexR = "0" + hexR;
        }
        if (hexG.length() == 1) {
            hexG = "0" + hexG;
        }
        if (hexB.length() == 1) {
            hexB = "0" + hexB;
        }
        hexColorBuffer.append(hexA.toUpperCase());
        hexColorBuffer.append(hexR.toUpperCase());
        hexColorBuffer.append(hexG.toUpperCase());
        hexColorBuffer.append(hexB.toUpperCase());
        return hexColorBuffer.toString();
    }
    /**
     * Returns the stored decimal string; the setter below changes only the paint, never this
     * field.
     */
    public String getTextLeftColor(){
        return textLeftColor;
    }
    /**
     * Expects a #-prefixed string like the ones colorToHex builds, since Color.parseColor rejects
     * the decimal form kept in the fields.
     */
    public void setTextLeftColor(String textLeftColor){
        leftTextPaint.setColor(Color.parseColor(textLeftColor));
    }
    public String getTextRightColor(){
        return textRightColor;
    }
    public void setTextRightColor(String textRightColor){
        rightTextPaint.setColor(Color.parseColor(textRightColor));
    }
    public int spToPx(float sp) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 sp at scale 2.625 gives
        // 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (sp * fontScale + 0.5f);
    }
    public final int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    public final void updateThumbPath(float offset) {
        buildRoundRectPath(thumbPath, padding, thumbRadius, offset);
    }
    /**
     * The rectangle starts at x = padding + offset, spans the given width, and is inset by the
     * padding at top and bottom, with a corner radius of half the view height. Example: padding 4,
     * width 50, offset 50 and height 40 give the rectangle from (54, 4) to (104, 36). thumbRect is
     * shared by the thumb and the track.
     */
    public final void buildRoundRectPath(Path path, float paddingHorizontal, float width, float offset) {
        thumbRect.set(0 + paddingHorizontal + offset, 0 + paddingHorizontal,
                width + paddingHorizontal + offset, viewHeight - paddingHorizontal);
        // rewind clears the previous shape, so each call replaces the path instead of adding to
        // it.
        path.rewind();
        path.addRoundRect(thumbRect, viewHeight / 2, viewHeight / 2, Path.Direction.CW);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        float heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only EXACTLY sizes are taken; with other modes the previous size stays, which is 0
        // before any exact measure.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        // Layout is recomputed on every measure, which also resets both offsets to their rest
        // values.
        calculateLayout();
    }
    public final void calculateLayout() {
        // Example: width 108 and padding 4 give a thumb width of 50, so the thumb fills one inner
        // half and moves by 50 to reach the other.
        thumbRadius = (viewWidth - padding * 2) / 2;
        if (!isChecked()) {
            updateThumbPath(0);
        } else {
            updateThumbPath(thumbRadius);
        }
        buildRoundRectPath(trackPath, 0, viewWidth, 0);
        // Each label is centred in its half: the left one within the first thumbRadius after the
        // padding, the right one within the next.
        leftTextX = (thumbRadius - leftTextPaint.measureText(leftText)) / 2 + padding;
        rightTextX = (thumbRadius - rightTextPaint.measureText(rightText)) / 2 + padding + thumbRadius;
        Paint.FontMetrics fontMetrics = leftTextPaint.getFontMetrics();
        // Adding half of the ascent size minus the descent to the vertical middle places the
        // baseline so the glyphs sit centred.
        leftTextY = (viewHeight / 2) + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        Paint.FontMetrics fontMetrics2 = rightTextPaint.getFontMetrics();
        rightTextY = (viewHeight / 2) + (Math.abs(fontMetrics2.ascent) - fontMetrics2.descent) / 2;
        thumbOffset = 0;
        checkedThumbOffset = thumbRadius;
    }
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // Drawing order puts the track under the thumb and both labels on top.
        canvas.drawPath(trackPath, trackPaint);
        canvas.drawPath(thumbPath, clickPaint);
        canvas.drawText(leftText, leftTextX, leftTextY, leftTextPaint);
        canvas.drawText(rightText, rightTextX, rightTextY, rightTextPaint);
    }
    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }
    public void setOnClickCheckedListener(OnCheckedListener listener){
        checkedListener=listener;
    }
    public String getClickColor() {
        return this.clickColor;
    }
    public void setClickColor(String color) {
        clickPaint.setColor(Color.parseColor(color));
    }
    public void setClickColor(int color) {
        clickPaint.setColor(color);
    }
    /**
     * Sets the thumb color for the current state at once, without animation.
     */
    public final void updateClickColor(){
        if (!isChecked()){
            setClickColor(Integer.parseInt(uncheckedClickColor));
        }else setClickColor(Integer.parseInt(checkedClickColor));
    }
}
