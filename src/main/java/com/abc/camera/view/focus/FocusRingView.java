/*
 * Draws a tap-to-focus indicator: an outer ring, a pulsing center dot and, once focus succeeds, a
 * brightness slider with an icon, all rotated by rotationAngle around the focus point. focusAt or
 * startIdleFocus puts the view into an active state and starts the animators, whose update
 * listeners only write fields. The endlessly repeating spinAnimator is what calls invalidate, so
 * onDraw reads those fields about every 30 ms. A delayed focusTimeoutRunnable then calls
 * updateFocusState, which picks the settled state, and a message on timeoutHandler later returns
 * everything to STATE_IDLE. initView must run before anything else, since the paint, animators and
 * handler it creates are used throughout.
 */
package com.abc.camera.view.focus;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

/**
 * Custom view whose state lives in public fields; the pixel sizes below are set in initView from
 * dp values, so they follow the screen density.
 */
public class FocusRingView extends View {

    /**
     * Shared by all draw helpers; each helper sets the properties it needs and calls reset when
     * done, so no style carries into the next helper.
     */
    public Paint paint;

    public Bitmap focusBitmap;
    public Rect bitmapSrcRect;//bitmap资源矩形区域
    public float bitmapWidth, bitmapHeight;//图标宽度和高度

    public ValueAnimator spinAnimator;//循环刷新界面
    public ValueAnimator radiusAnimator;//焦点缩小动画
    public ValueAnimator rotateAnimator;//角度旋转动画

    public int animDuration;//动画时长
    public ValueAnimator shrinkAnimator;

    public ValueAnimator pulseAnimator;//中心点闪烁动画
    public float pulseStrokeWidth;//外层圆环的厚度
    public float pulseStartRadius;//阶段2中心点闪烁的起始半径大小
    public float pulseEndRadius;//阶段2中心点闪烁的结束半径大小
    public float focusStrokeWidth;//聚焦圈的厚度
    public int pulseDuration;//阶段2中心点闪烁时长

    public float touchSlop;//聚焦时手指范围
    public float ringMinRadius;//阶段1收缩后的最小焦圈半径
    /**
     * Radius of the outer ring; radiusAnimator takes it from touchSlop down to ringMinRadius, and
     * shrinkAnimator takes it back up.
     */
    public float ringRadius;//圈的半径

    public Handler timeoutHandler;

    /**
     * 亮度调节面板
     */
    public int fillColor;//圆点、刻度线和中心圆的颜色
    public int tickColor;

    /**
     * Clamped to 0..100 by setBrightness; 50 places the slider dot at the focus point's height.
     */
    public int brightness;//亮度指数

    /**
     * In degrees; onDraw rotates the canvas by it around the focus point, and
     * drawBrightnessIndicator uses it to pick the side for the slider.
     */
    public int rotationAngle;//旋转角度
    /**
     * Icon scale from 0.6 to 1, computed by shrinkAnimator from ringRadius.
     */
    public float scale;
    public float tickOffset;

    public float indicatorOffset;
    public float sliderLength;
    public float indicatorStrokeWidth;
    public float dotRadius;

    public float tickLength;
    public float tickStrokeWidth;
    public float tickInset;

    /**
     * Holds one of the STATE_ constants below.
     */
    public int focusState;//圈的状态
    public float circleRadius;//中心点单圈半径

    public int viewWidth, viewHeight;

    /**
     * Focus point in view pixels; set by focusAt, or filled in by onDraw with the view's middle
     * when either is still zero.
     */
    public int centerX, centerY;

    public int uiMode;//UI模式

    //点击聚焦圆圈的回调
    public RingClickListener listener;

    private static final int TIME_OUT_CLOSE_PANEL = 2000;//面板关闭延时
    private static final int TIME_OUT_FOCUS_DONE = 1000;//聚焦完成

    /**
     * The literal 3 equals STATE_SETTLED_UI, so this is true only while the brightness panel is
     * shown; focusAt uses it to treat a tap near the ring as a click instead of a new focus.
     */
    public boolean isInFocusedState() {
        return focusState == 3;
    }

    public final void initView() {
        brightness = 50;
        tickColor = Color.parseColor("#90ffffff");
        fillColor = Color.WHITE;

        listener = new RingClickListener() {
            @Override
            public void onRingClick() {

            }
        };

        // Messages run on the main thread, so the handler can change focusState and cancel
        // animators directly.
        timeoutHandler = new ViewTimeoutHandler(getContext().getMainLooper());
        paint = new Paint();

        // The icon's full pixel area becomes the source rectangle for drawFocusBitmap, which
        // scales it into an 18 dp square.
        focusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a5k);
        bitmapSrcRect = new Rect(0, 0, focusBitmap.getWidth(), focusBitmap.getHeight());
        bitmapWidth = dpToPx(18);
        bitmapHeight = dpToPx(18);

        pulseStrokeWidth = dpToPx(1);
        touchSlop = dpToPx(36);
        ringMinRadius = dpToPx(32);
        animDuration = 300;
        scale = 1f;
        pulseStartRadius = dpToPx(6);//initial value
        focusStrokeWidth = dpToPx(1.5f);//initial value
        pulseEndRadius = dpToPx(4);//initial value
        pulseDuration = 200;//initial value

        indicatorOffset = dpToPx(53);
        sliderLength = dpToPx(151);
        indicatorStrokeWidth = dpToPx(0.5f);
        dotRadius = dpToPx(5);

        tickOffset = dpToPx(13);
        tickStrokeWidth = dpToPx(0.6f);
        tickLength = dpToPx(3);
        tickInset = dpToPx(2);

        ringRadius = touchSlop;//initial value
        circleRadius = pulseStartRadius;//initial value

        // The 0 to 1 value is never read; with a 30 ms duration and endless repeat, each start,
        // repeat and cancel calls invalidate, which drives redraws for the other animators whose
        // listeners only assign fields.
        spinAnimator = ValueAnimator.ofInt(0, 1);
        spinAnimator.setDuration(30);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling on timeout or in cancelFocus gives one last draw, which returns early
                // in STATE_IDLE and so clears the ring.
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                invalidate();
            }
        });

        // Shrinks the ring from touchSlop to ringMinRadius (36 dp to 32 dp) over 300 ms when a
        // focus starts.
        radiusAnimator = ValueAnimator.ofFloat(touchSlop, ringMinRadius);
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringRadius = (float) animation.getAnimatedValue();
            }
        });
        radiusAnimator.setDuration(animDuration);

        shrinkAnimator = ValueAnimator.ofFloat(ringMinRadius, touchSlop);
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringRadius = (float) animation.getAnimatedValue();
                // Maps radius linearly to scale: 0.6 at ringMinRadius, 1.0 at touchSlop; halfway,
                // at 34 dp, it gives 2 * 0.4 / 4 + 0.6 = 0.8. It divides by touchSlop -
                // ringMinRadius, so those two must differ.
                scale = (ringRadius - ringMinRadius) * 0.4f / (touchSlop - ringMinRadius) + 0.6f;
            }
        });
        shrinkAnimator.setDuration(animDuration);

        // Swings circleRadius between 6 dp and 4 dp, reversing every 200 ms, until
        // updateFocusState cancels it.
        pulseAnimator = ValueAnimator.ofFloat(pulseStartRadius, pulseEndRadius);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleRadius = (float) animation.getAnimatedValue();
            }
        });
        pulseAnimator.setDuration(pulseDuration);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // Nothing is drawn until startIdleFocus or focusAt leaves this state.
        focusState = STATE_IDLE;
    }

    /**
     * 动画状态
     */
    private static final int STATE_IDLE = -1;
    private static final int STATE_ACTIVE_NO_FOCUS = 0;
    private static final int STATE_ACTIVE_FOCUSED = 1;
    private static final int STATE_SETTLED_FOCUSED = 2;
    private static final int STATE_SETTLED_UI = 3;
    private static final int STATE_AUTO_SETTLED_NO_FOCUS = 4;
    private static final int STATE_AUTO_SETTLED_FOCUSED = 5;

    public FocusRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusState == STATE_IDLE) return;

        // Before the first measure both sizes are zero and there is no middle to fall back on.
        if (viewWidth == 0 && viewHeight == 0) return;

        // A zero coordinate counts as unset, so a focus at x 0 or y 0 is also moved to the view
        // middle.
        if (centerX == 0 || centerY == 0) {
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
        }

        // Everything after this is drawn in the rotated frame, so the helpers use centerX and
        // centerY as if the device were upright.
        canvas.rotate(rotationAngle, centerX, centerY);

        //画旋转的外层焦圈
        drawOuterRing(canvas);
        // Active and settled-focused states show the pulsing filled dot.
        if (focusState == STATE_ACTIVE_FOCUSED || focusState == STATE_ACTIVE_FOCUSED ||
                focusState == STATE_SETTLED_FOCUSED || focusState == STATE_ACTIVE_NO_FOCUS) {
            //画内层闪烁圆点
            drawFocusCircle(canvas, true);
        }

        if (focusState == STATE_SETTLED_UI) {
            //画面板的动态效果 包括调节的亮度指示线圆点和刻度线
            drawBrightnessIndicator(canvas);

            //画面板的图标
            drawFocusBitmap(canvas);
        }

        //画聚焦完成后的圆圈动画
        if (focusState == STATE_AUTO_SETTLED_NO_FOCUS || focusState == STATE_AUTO_SETTLED_FOCUSED) {
            // In the auto-settled states the same dot is drawn hollow, with focusStrokeWidth.
            drawFocusCircle(canvas, false);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Stored for onDraw; the spec size is taken as is, whatever the measure mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Forced-close mode hides the slider and icon, shortens the panel time to 1500 ms and turns
     * off the ring click in focusAt.
     */
    private static final int UI_MODE_FORCED_CLOSE = 1;
    private static final int UI_MODE_FULL = 0;

    /**
     * 更新聚焦状态
     */
    public void updateFocusState(boolean isClose, boolean focused) {
        // Every call first schedules hiding in 2000 ms; the branches below may replace that delay.
        resetTimeout(TIME_OUT_CLOSE_PANEL);

        // With isClose only STATE_ACTIVE_FOCUSED (a tap focus) advances, otherwise only
        // STATE_ACTIVE_NO_FOCUS (an idle focus); in any other state focusState stays as it is.
        if (isClose) {
            if (focusState == STATE_ACTIVE_FOCUSED) {
                if (focused) {// 聚焦成功 直接显示面板
                    focusState = STATE_SETTLED_UI;
                    // Panel stays 3500 ms in full mode, 1500 ms in forced-close mode.
                    resetTimeout(uiMode == UI_MODE_FORCED_CLOSE ? 1500 : 3500);
                } else {//聚焦失败
                    focusState = STATE_AUTO_SETTLED_FOCUSED;//显示空心圆圈
                    resetTimeout(TIME_OUT_CLOSE_PANEL);
                }
            }
        } else {
            if (focusState == STATE_ACTIVE_NO_FOCUS) {
                if (focused) {
                    focusState = STATE_SETTLED_FOCUSED;
                } else {
                    focusState = STATE_AUTO_SETTLED_NO_FOCUS;
                }
                resetTimeout(TIME_OUT_CLOSE_PANEL);
            }
        }

        // Whatever the branch, the dot stops pulsing and the ring grows back to touchSlop while
        // the icon scale rises from 0.6 to 1.
        pulseAnimator.cancel();
        radiusAnimator.cancel();
        shrinkAnimator.start();
    }

    /**
     * 重置消失时间
     */
    public final void resetTimeout(int timeOutSec) {
        // Removing first keeps a single pending hide message, so the latest delay wins.
        timeoutHandler.removeMessages(ViewTimeoutHandler.MESSAGE_FOCUS);
        timeoutHandler.sendEmptyMessageDelayed(ViewTimeoutHandler.MESSAGE_FOCUS, timeOutSec);
    }

    /**
     * 启动聚焦开始动画
     */
    public final void startSpinAnimation() {
        spinAnimator.start();
        // Drops a pending hide left from the previous focus so it cannot end this one.
        timeoutHandler.removeMessages(ViewTimeoutHandler.MESSAGE_FOCUS);
    }

    private class ViewTimeoutHandler extends Handler {
        /**
         * Message code only; the delay comes from resetTimeout.
         */
        private static final int MESSAGE_FOCUS = 3500;

        public ViewTimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MESSAGE_FOCUS:
                    //聚焦超时关闭
                    focusState = STATE_IDLE;
                    spinAnimator.cancel();
                    radiusAnimator.cancel();
                    shrinkAnimator.cancel();
                    break;
            }
        }
    }

    /**
     * Posted 1000 ms after each focus start and reports a closed, successful focus; for a tap
     * focus this opens the panel.
     */
    public Runnable focusTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            updateFocusState(true, true);
        }
    };

    /**
     * 取消聚焦
     */
    public void cancelFocus() {
        // Same teardown as the timeout message, done at once and with the pending hide removed.
        timeoutHandler.removeMessages(ViewTimeoutHandler.MESSAGE_FOCUS);

        focusState = STATE_IDLE;
        spinAnimator.cancel();
        radiusAnimator.cancel();
        shrinkAnimator.cancel();
    }

    /**
     * The radius is circleRadius, so the pulse applies to both the filled and the hollow form.
     */
    public final void drawFocusCircle(Canvas canvas, boolean isFill) {
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if (isFill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStrokeWidth(focusStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        paint.reset();
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int i) {
        // Ignored unless the panel is shown.
        if (focusState != STATE_SETTLED_UI) return;

        // Clamps to 0..100, e.g. 120 becomes 100 and -5 becomes 0.
        if (i > 100) {
            i = 100;
        } else if (i < 0) {
            i = 0;
        }
        brightness = i;
        // Each adjustment keeps the panel up another 3500 ms.
        resetTimeout(3500);
        invalidate();
    }

    /**
     * Puts the dot back at the middle; unlike setBrightness it works in any state and leaves the
     * timeout alone.
     */
    public void resetBrightness() {
        brightness = 50;//亮度指数
        invalidate();
    }

    /**
     * =========聚焦响应回调===========
     */
    public interface RingClickListener {
        void onRingClick();
    }

    public void setListener(RingClickListener listener) {
        this.listener = listener;
    }

    public void setUIMode(int mode) {
        // Values other than the two UI_MODE constants are ignored.
        if (mode != UI_MODE_FORCED_CLOSE && mode != UI_MODE_FULL) return;
        this.uiMode = mode;
    }

    public final void drawBrightnessIndicator(Canvas canvas) {
        if (uiMode == UI_MODE_FORCED_CLOSE) {//强制关闭模式不绘制亮度指示器
            return;
        }
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setColor(fillColor);//设置画笔颜色
        paint.setStyle(Paint.Style.FILL);//设置填充风格
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Slider x in the rotated frame: indicatorOffset right of the center, or left when that
        // side would leave the view. The edge checked depends on rotationAngle: up to 45 or from
        // 315 the right edge, above 45 to 135 the bottom, between 135 and 225 the left, from 225
        // to below 315 the top.
        float currentDotCenterX;
        if (rotationAngle > 45 && rotationAngle < 315) {
            if (rotationAngle > 45 && rotationAngle <= 135) {
                if ((float) centerY + indicatorOffset > (float) getHeight()) {
                    currentDotCenterX = (float) centerX - indicatorOffset;
                } else {
                    currentDotCenterX = (float) centerX + indicatorOffset;
                }
            } else if (rotationAngle > 135 && rotationAngle < 225) {
                if ((float) centerX - indicatorOffset < 0) {
                    currentDotCenterX = (float) centerX - indicatorOffset;
                } else {
                    currentDotCenterX = (float) centerX + indicatorOffset;
                }
            } else {
                if ((float) centerY - indicatorOffset < 0) {
                    currentDotCenterX = (float) centerX - indicatorOffset;
                } else {
                    currentDotCenterX = (float) centerX + indicatorOffset;
                }
            }
        } else if ((float) centerX + indicatorOffset > (float) getWidth()) {
            currentDotCenterX = (float) centerX - indicatorOffset;
        } else {
            currentDotCenterX = (float) centerX + indicatorOffset;
        }

        // Maps brightness onto a track of sliderLength centered on centerY, higher values upward:
        // 100 gives centerY - 0.5 * 151 dp, about 75 dp above; 0 about 75 dp below; 50 exactly
        // centerY.
        float currentDotCenterY = ((float) centerY) - (((float) (brightness - 50)) / 100.0f) * sliderLength;//亮度指示
        canvas.drawCircle(currentDotCenterX, currentDotCenterY, dotRadius, paint);//绘制小圆点

        //each 45° draw lines
        paint.setStrokeWidth(tickStrokeWidth);//设置画笔的线宽
        canvas.save();//保存画布
        int i = 0;
        // Eight ticks, one every 45 degrees, each running from 11 dp to 8 dp from the dot center
        // (tickInset - tickOffset, plus tickLength); save and restore undo the eight rotations.
        while (i < 8) {
            canvas.drawLine(currentDotCenterX, ((currentDotCenterY + tickInset) - tickOffset),
                    currentDotCenterX, ((currentDotCenterY + tickInset) - tickOffset) + tickLength, paint);//绘制细线
            canvas.rotate(45.0f, currentDotCenterX, currentDotCenterY);
            i++;
        }
        canvas.restore();//恢复画布
        paint.setStrokeWidth(indicatorStrokeWidth);
        paint.setColor(tickColor);
        // Track segments above and below leave a tickOffset gap around the dot; each is drawn only
        // when its length would be positive, i.e. when the dot is more than tickOffset from that
        // end of the track.
        if (currentDotCenterY - (((float) centerY) - sliderLength / 2.0f) > tickOffset) {
            canvas.drawLine(currentDotCenterX, ((float) centerY) - (sliderLength / 2.0f), currentDotCenterX, currentDotCenterY - tickOffset, paint);
        }
        if ((((float) centerY) + sliderLength / 2.0f) - currentDotCenterY > tickOffset) {
            canvas.drawLine(currentDotCenterX, (sliderLength / 2.0f) + ((float) centerY), currentDotCenterX, currentDotCenterY + tickOffset, paint);
        }
        paint.reset();
    }

    public final void drawFocusBitmap(Canvas canvas) {
        if (uiMode == UI_MODE_FORCED_CLOSE) {
            return;
        }
        paint.setAntiAlias(true);
        // Icon box of bitmapWidth by bitmapHeight times scale, centered on the focus point: 18 dp
        // at scale 1, about 10.8 dp at 0.6.
        RectF waterMaskDisplayRect = new RectF((float) centerX - ((bitmapWidth / 2.0f) * scale),
                ((float) centerY) - ((bitmapHeight / 2.0f) * scale), ((float) centerX) + ((bitmapWidth / 2.0f) * scale),
                ((float) centerY) + ((bitmapHeight / 2.0f) * scale));

        canvas.drawBitmap(focusBitmap, bitmapSrcRect, waterMaskDisplayRect, paint);
        paint.reset();
    }

    public final void drawOuterRing(Canvas canvas) {

        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(pulseStrokeWidth);
        // Stroke only; ringRadius comes from radiusAnimator and shrinkAnimator.
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.reset();
    }


    /**
     * dp转换为px
     */
    public int dpToPx(float f) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: density 2.75 and 18 dp give
        // 49.5 + 0.5, so 50 px.
        return (int) ((getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Starts a focus at the current center without a tap; returns false unless idle, so it never
     * interrupts a running focus or an open panel.
     */
    public boolean startIdleFocus() {
        if (focusState == STATE_IDLE) {
            focusState = STATE_ACTIVE_NO_FOCUS;
            startSpinAnimation();
            pulseAnimator.start();
            radiusAnimator.start();

            // Removing first leaves one pending runnable, timed from this start.
            removeCallbacks(focusTimeoutRunnable);
            postDelayed(focusTimeoutRunnable, TIME_OUT_FOCUS_DONE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The previous animator is cancelled so two animators never write rotationAngle at once.
     */
    public void animateRotationTo(int rotationDegt) {
        if (rotationAngle == rotationDegt) {
            return;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rotateAnimator = ValueAnimator.ofInt(rotationAngle, rotationDegt);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotationAngle = (int) animation.getAnimatedValue();
                // 360 is stored as 0, so a turn from 270 to 360 ends at 0 and the next call
                // animates from 0.
                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }
            }
        });
        rotateAnimator.start();
    }

    public boolean focusAt(float x, float y, int rotationDeg) {
        // The hit test is a square of side 2 * touchSlop around the center, not a circle, and
        // applies only with the panel shown in full mode.
        if (isInFocusedState() && Math.abs(x - (float) centerX) < touchSlop
                && Math.abs(y - (float) centerY) < touchSlop && uiMode == UI_MODE_FULL) {

            if (listener != null) {
                listener.onRingClick();//调用点击回调
            }
            // false tells the caller that no new focus was started.
            return false;
        }
        // Any other tap restarts focus at the tapped point, even during a running focus;
        // restarting the animators sends ring and dot sizes back to their start values.
        focusState = STATE_ACTIVE_FOCUSED;
        centerX = (int) x;
        centerY = (int) y;

        startSpinAnimation();
        pulseAnimator.start();
        radiusAnimator.start();

        removeCallbacks(focusTimeoutRunnable);
        postDelayed(focusTimeoutRunnable, TIME_OUT_FOCUS_DONE);
        return true;
    }
}
