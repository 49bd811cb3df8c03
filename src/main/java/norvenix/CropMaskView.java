/*
 * Draws a letterbox mask over a camera preview: a band at the top, a band at the bottom, a fill
 * between them, and a centred drawable whose alpha follows that fill. setCropType works out new
 * band heights from the aspect ratio and from the view size recorded by the last onDraw. It then
 * runs the inner MaskAnimation, which rewrites top, bottom and the fill alpha on each frame and
 * invalidates the view. fadeIn reuses the same animation instance to bring the fill back without
 * moving the bands. setIsNOMOModel switches all drawing off.
 */
package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.normetra.cameraorpcts.R;

import app.media.AspectRatio;
import app.promo.ui.tab.model.CropType;
import app.promo.ui.tab.touch.blur.CropMaskContextHolder;

public class CropMaskView extends View
{
    public Paint blackPaint, edgePaint;
    public Drawable cameraDrawable;
    /**
     * Top and bottom band heights in pixels. MaskAnimation overwrites both on every frame it runs.
     */
    public int top = 0;
    public int bottom = 0;
    /**
     * Copied from the canvas clip bounds on each draw, so they stay 0 until the first onDraw. A
     * crop change before that produces zero-height bands.
     */
    public int height = 0;
    public int width = 0;
    public AspectRatio aspectRatio = null;
    /**
     * Bottom (preoldheight) and top (oldheight) band heights saved at the start of setCropType,
     * used as the starting values of the animation.
     */
    public int preoldheight;
    public int oldheight;
    public MaskAnimation maskAnimation;
    public boolean isNomoModel=false;
    public CropMaskView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public final void init()
    {
        // A mutable copy is taken so the setAlpha and setBounds calls made on every draw do not
        // change other users of the same resource drawable.
        this.cameraDrawable = getResources().getDrawable(R.drawable.aqg).getConstantState().newDrawable().mutate();
        this.edgePaint = new Paint();
        this.edgePaint.setAntiAlias(true);
        this.edgePaint.setColor(getResources().getColor(R.color.c4));
        this.edgePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.blackPaint = new Paint();
        this.blackPaint.setAntiAlias(true);
        this.blackPaint.setColor(getResources().getColor(R.color.c4));
        this.blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        CropMaskContextHolder.attachTo(getContext());
}
    public void setCropType(CropType cropType)
    {
        int realheight = this.height;
        int realwidth = this.width;
        oldheight = top;
        preoldheight = bottom;
        // For 1:1, the preview is first fitted to the aspect ratio, then bands are sized so the
        // visible area is a square of the view width. Example: width 1080, height 1920, ratio 3:4
        // gives realheight 1440, top (1440-1080)/2 = 180, bottom 1920-1080-180 = 660, leaving rows
        // 180 to 1260 visible.
        if ((cropType == CropType.CROP_TYPE_1_1) && (this.aspectRatio != null))
        {
            if (realwidth < realheight * this.aspectRatio.getWidth() / this.aspectRatio.getHeight())
            {
                realheight = this.aspectRatio.getHeight() * realwidth / this.aspectRatio.getWidth();
            }
            else
            {
                realwidth = this.aspectRatio.getWidth() * realheight / this.aspectRatio.getHeight();
            }
            this.top = (realheight - realwidth) / 2;
            this.bottom = (this.height - this.width - this.top);
        }
        else
        {
            // For other crops there is no top band, and the bottom band covers what lies below the
            // fitted preview. With the same 1080x1920 view and ratio 3:4, realheight is 1440 and
            // bottom is 480.
            this.top = 0;
            if (realwidth < realheight * this.aspectRatio.getWidth() / this.aspectRatio.getHeight())
            {
                realheight = this.aspectRatio.getHeight() * realwidth / this.aspectRatio.getWidth();
            }
            else
            {
                realwidth = this.aspectRatio.getWidth() * realheight / this.aspectRatio.getHeight();
            }
            // A 16:9 or 9:16 ratio keeps the full height, so the bottom band becomes 0.
            if ((AspectRatio.of(16,9).equals(aspectRatio))||
                (AspectRatio.of(9,16).equals(aspectRatio)))
            {
                realheight=this.height;
            }
            this.bottom =(this.height - realheight);
        }
        // Any exception while setting up the animation is swallowed, and invalidate still runs, so
        // the new band heights are drawn directly.
        try
        {
            if (this.maskAnimation == null)
            {
                this.maskAnimation = new MaskAnimation();
            }
            // Bands move from their previous heights to the new ones while the fill fades from
            // opaque (255) to transparent (0).
            this.maskAnimation.setValues(255, 0, oldheight, this.top, preoldheight, this.bottom);
            this.maskAnimation.reset();
            this.maskAnimation.setDuration(300L);
            this.maskAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                public void onAnimationEnd(Animation paramAnonymousAnimation) {}

                public void onAnimationRepeat(Animation paramAnonymousAnimation) {}

                public void onAnimationStart(Animation paramAnonymousAnimation) {}
            });
            startAnimation(this.maskAnimation);
        }
        catch (Exception localException)
        {
        }
        invalidate();
    }

    /**
     * Detaches the listener before cancelling, so cancelling does not reach a caller's listener,
     * then resets the shared animation for reuse.
     */
    public void clearAnimation()
    {
        if (this.maskAnimation != null)
        {
            this.maskAnimation.setAnimationListener(null);
            this.maskAnimation.cancel();
            this.maskAnimation.reset();
        }
    }

    public void fadeIn(Animation.AnimationListener animationListener)
    {
        try
        {
            if (this.maskAnimation == null) {
                this.maskAnimation = new MaskAnimation();
            }
            // Bands stay where they are, and only the fill alpha rises from 0 to 255. The caller's
            // listener is informed of the animation's progress.
            this.maskAnimation.setValues(0, 255, this.top, this.top, this.bottom, this.bottom);
            this.maskAnimation.reset();
            this.maskAnimation.setDuration(300L);
            this.maskAnimation.setAnimationListener(animationListener);
            startAnimation(this.maskAnimation);
        }
        catch (Exception localException)
        {
        }
    }

    

    public void onDraw(Canvas canvas)
    {
        if(isNomoModel){
            return;
        }
        Rect draw = canvas.getClipBounds();
        this.height = draw.height();
        this.width = draw.width();
        // Y coordinate where the bottom band starts, measured up from the bottom of the clip
        // bounds.
        int bottomBar = draw.height() - this.bottom;
        canvas.drawRect(0.0F, 0.0F, draw.width(), this.top, this.edgePaint);
        canvas.drawRect(0.0F, bottomBar, draw.width(), bottomBar + this.bottom, this.edgePaint);
        canvas.drawRect(0.0F, this.top, draw.width(), bottomBar, this.blackPaint);
        // The drawable fades together with the middle fill, because both take the fill paint's
        // current alpha.
        this.cameraDrawable.setAlpha(this.blackPaint.getAlpha());
        int cameraLeft = (this.width - this.cameraDrawable.getIntrinsicWidth()) / 2;
        int cameraRight = cameraLeft + this.cameraDrawable.getIntrinsicWidth();
        // Centres the drawable vertically in the gap between the bands. Example: top 180,
        // bottomBar 1260 and a drawable 96 high give 180 + (1080-96)/2 = 672.
        int cameraTop = this.top + (bottomBar - this.top - this.cameraDrawable.getIntrinsicHeight()) / 2;
        int cameraBottom = cameraTop + this.cameraDrawable.getIntrinsicHeight();
        this.cameraDrawable.setBounds(cameraLeft, cameraTop, cameraRight, cameraBottom);
        this.cameraDrawable.draw(canvas);
    }

    public void setAspectRatio(AspectRatio PageResult)
    {
        this.aspectRatio = PageResult;
    }

    public void setBlackPaintColor(int resId)
    {
        // Paint.setColor also replaces the alpha, so this discards any alpha left by the mask
        // animation until its next frame.
        this.blackPaint.setColor(getResources().getColor(resId));
        this.edgePaint.setColor(getResources().getColor(resId));
    }

    public void setCameraDrawable(Drawable drawable)
    {
        this.cameraDrawable = drawable;
    }

    public void setListener(CropListener cropListener) {}

    /**
     * Linear animation whose frames write directly into the enclosing view's band heights and fill
     * alpha.
     */
    public class MaskAnimation
            extends Animation
    {
        public int fromAlpha = 0;
        public int toAlpha = 0;
        public int fromBottom = 0;
        public int toBottom = 0;
        public int fromTop = 0;
        public int toTop = 0;

        public MaskAnimation()
        {
            // Keeps the final band heights and alpha once the animation finishes instead of
            // reverting.
            setFillAfter(true);
        }

        public void applyTransformation(float interpolatedTime, Transformation t)
        {
            // Linear interpolation, truncated to int. Example: fading from 255 to 0 at
            // interpolatedTime 0.5 gives 127.
            int alpha = (int) (this.fromAlpha + (this.toAlpha - this.fromAlpha) * interpolatedTime);
            CropMaskView.this.top = (int) (this.fromTop + (this.toTop - this.fromTop) * interpolatedTime);
            CropMaskView.this.bottom = (int) (this.fromBottom + (this.toBottom - this.fromBottom) * interpolatedTime);
            CropMaskView.this.blackPaint.setAlpha(alpha);
            CropMaskView.this.invalidate();
        }

        public void setValues(int fromAlpha, int toAlpha, int fromTop, int toTop, int fromBottom, int toBottom)
        {
            this.toAlpha = toAlpha;
            this.fromAlpha = fromAlpha;
            this.toTop = toTop;
            this.fromTop = fromTop;
            this.toBottom = toBottom;
            this.fromBottom = fromBottom;
        }
    }

    public static abstract interface CropListener
    {
    }


    public void setIsNOMOModel(boolean isNOMOModel) {
        isNomoModel = isNOMOModel;
    }
}
