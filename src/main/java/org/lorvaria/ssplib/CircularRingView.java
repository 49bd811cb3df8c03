package org.lorvaria.ssplib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import org.lorvaria.ssplib.util.Util;

import app.common.util.StringDecoder;

public class CircularRingView extends View {
    public static final String TAG = StringDecoder.decode("");

    public Paint mFloorPaint;

    public Paint mUpperPaint;

    public Paint mCountDownTextPaint;

    public float slideAngel;

    public float maxProgress = -1;

    public int measureWidth;

    public int measureHeight;

    public RectF rectF;

    public static float PAINT_STROKE_WIDTH;

    public static final boolean DEBUG = false;

    public static final long ANIMATION_DURATION = 2000L;

    public static final int UPPER_COLOR_GREY = Color.parseColor(StringDecoder.decode(""));
    public static final int BOTTOM_COLOR_BLUE = Color.parseColor(StringDecoder.decode(""));
    public static final int TEXT_COLOR_WHITE = Color.parseColor(StringDecoder.decode(""));

    public int radius;
    public int distance;
    public int countDownTime = -1;

    public CircularRingView(Context context) {
        super(context);
        initView();
    }

    public CircularRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        PAINT_STROKE_WIDTH = Util.dip2px(getContext(), 2);

        mFloorPaint = new Paint();
        mFloorPaint.setColor(BOTTOM_COLOR_BLUE);
        mFloorPaint.setAntiAlias(true);
        mFloorPaint.setStyle(Paint.Style.STROKE);
        mFloorPaint.setStrokeWidth(PAINT_STROKE_WIDTH);
        mFloorPaint.setStrokeCap(Paint.Cap.ROUND);
        mFloorPaint.setDither(true);

        mUpperPaint = new Paint();
        mUpperPaint.setStyle(Paint.Style.STROKE);
        mUpperPaint.setStrokeWidth(PAINT_STROKE_WIDTH);
        mUpperPaint.setColor(UPPER_COLOR_GREY);
        mUpperPaint.setStrokeCap(Paint.Cap.ROUND);
        mUpperPaint.setAntiAlias(true);
        mUpperPaint.setDither(true);

        mCountDownTextPaint = new Paint();
        mCountDownTextPaint.setColor(TEXT_COLOR_WHITE);
        mCountDownTextPaint.setTextSize(Util.dip2px(getContext(), 16));
        mCountDownTextPaint.setStyle(Paint.Style.FILL);
        mCountDownTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = mCountDownTextPaint.getFontMetrics();
        distance = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        mCountDownTextPaint.setAntiAlias(true);
        mCountDownTextPaint.setDither(true);
    }

    private void setProgressStatus(float percent) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, percent / 100 * 360);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideAngel = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float strokeRadius = PAINT_STROKE_WIDTH;
        //壳子
        canvas.drawCircle(measureWidth / 2, measureHeight / 2, radius - strokeRadius, mFloorPaint);

        if (rectF == null) {
            rectF = new RectF();
        }
        rectF.set(strokeRadius, strokeRadius, measureWidth - strokeRadius, measureHeight - strokeRadius);
        //内部扇形
        canvas.drawArc(rectF, -90, slideAngel, false, mUpperPaint);
        //文字
        if (countDownTime != -1) {
            canvas.drawText(String.valueOf(countDownTime), measureWidth / 2, measureHeight / 2 + distance, mCountDownTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWidth = getMeasuredWidth();
        measureHeight = getMeasuredHeight();

        radius = measureWidth / 2;
    }


    public void onProgressUpdate(int progress, boolean needDisplayTime) {
        if (maxProgress == -1) {
            return;
        }
        slideAngel = (float) progress / maxProgress * 360;
        if (needDisplayTime) {
            countDownTime = (int) ((maxProgress - progress) / 1000);
        }
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
