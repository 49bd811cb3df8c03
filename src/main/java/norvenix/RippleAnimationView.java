/*
 * Renders an endless ripple effect from two circles centered in this layout. Each circle scales
 * from 1x to 10x while fading from opaque to transparent over 2000 ms and repeats indefinitely.
 * The second starts 1000 ms later, so a new ripple begins every second. start and stop use the
 * running flag so repeated calls do nothing, and init builds the paint, circles and animator set
 * once from XML attributes.
 */
package norvenix;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.lib.ui.effect.ripple.RippleCircleView;
import app.camera.lib.ui.effect.ripple.ScreenMetrics;

public class RippleAnimationView extends RelativeLayout {

    public int color;
    public int radius;
    public int style;
    public int strokeWidth;
    public Paint paint;
    public List<RippleCircleView> circles;
    public AnimatorSet animatorSet;
    /**
     * Guards start and stop so the animator set is started or ended only on a real state change.
     */
    public boolean running =false;
    public RippleAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

    }

    public void stop(){
        if(running){
            // The circle list is reversed in place, so its order flips on each stop.
            Collections.reverse(circles);
            animatorSet.end();
            running =false;

        }
    }

    public void start(){
        if (!running){
            for (RippleCircleView rcv : circles){
                // Circles are made visible before the set starts.
                rcv.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running =true;
        }
    }

    public boolean isRunning(){
        return running;
    }

    public final void init(Context context,AttributeSet attrs){
        // Must run before the ScreenMetrics.getInstance calls below that convert dp to px.
        ScreenMetrics.init(context);
        circles =new ArrayList<>();
        paint =new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.RippleAnimationView);
        // Styleable indices: 0 color (default resource c1), 1 style, 2 radius in dp (default 54),
        // 3 stroke width in dp (default 2).
        color =a.getColor(0, ContextCompat.getColor(context, com.normetra.cameraorpcts.R.color.c1));
        style = a.getInt(1,0);
        // Style values other than 0 and 1 leave Paint's default style in place.
        if(style ==0){
            /**
             * {@link android.graphics.Paint.Style#FILL}
             */
            paint.setStyle(Paint.Style.FILL);
        }else if(style ==1){
            /**
             * {@link android.graphics.Paint.Style#STROKE}
             */
            paint.setStyle(Paint.Style.STROKE);
        }
        radius =a.getInt(2,54);
        strokeWidth =a.getInt(3,2);
        a.recycle();
        paint.setStrokeWidth(ScreenMetrics.getInstance().dpToPx(strokeWidth));
        paint.setColor(color);
        // One square params object, radius plus stroke width in dp (56 dp by default), is shared
        // by both circles.
        final LayoutParams params = new LayoutParams(
                ScreenMetrics.getInstance().dpToPx(radius + strokeWidth),
                ScreenMetrics.getInstance().dpToPx(radius + strokeWidth));
        /**
         * {@link LayoutParams#addRule(int)}
         * CENTER_IN_PARENT : 實質為{@link RelativeLayout#CENTER_IN_PARENT}
         */
        params.addRule(CENTER_IN_PARENT, TRUE);
        /**
         * 动画列表
         */
        final List<Animator> animators =new ArrayList<>();
        /**
         * 动画个数为2个
         */
        for(int i=0;i<2;i++){
            /**
             * 初始化并添加波纹圆
             */
            final RippleCircleView rv =new RippleCircleView(this);
            /**
             * 将波纹圆添加到当前view中
             */
            addView(rv,params);
            /**
             * 将波纹圆进行集合管理
             */
            circles.add(rv);
            /**
             * 水平方向动画：缩放效果
             */
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rv, View.SCALE_X, 1.0f, 10.0f);
            // Repeat count and mode are set on each animator separately; the set itself does not
            // repeat.
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            /**
             * {@link ValueAnimator#RESTART}
             */
            scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
            /**
             * 持续时间 2000
             */
            scaleXAnimator.setDuration(2000);
            // Circle 0 starts at once and circle 1 after 1000 ms, half the 2000 ms cycle.
            scaleXAnimator.setStartDelay(i * 1000);
            animators.add(scaleXAnimator);
            // The Y scale uses the same range, delay and duration as X, so each circle grows
            // evenly.
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rv, View.SCALE_Y, 1.0f, 10.0f);
            scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setStartDelay(i * 1000);
            scaleYAnimator.setDuration(2000);
            animators.add(scaleYAnimator);
            // Fades while scaling, so a circle reaches 10x exactly as it becomes transparent.
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rv, View.ALPHA, 1.0f, 0.0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
            alphaAnimator.setStartDelay(i * 1000);
            alphaAnimator.setDuration(2000);
            animators.add(alphaAnimator);
        }
        /**
         * 动画集合
         */
        animatorSet =new AnimatorSet();
        // All six animators start together; only their start delays stagger the two circles.
        animatorSet.playTogether(animators);
        // An interpolator set on the AnimatorSet is applied to each child animator, easing every
        // grow and fade cycle.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
