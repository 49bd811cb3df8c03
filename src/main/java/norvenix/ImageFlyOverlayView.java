/*
 * Full-screen overlay with a progress panel and a fly-in animation for a bitmap. show and hide
 * toggle a Lottie indicator, optional percent text and the background colour, and the overlay
 * swallows touches while visible. startFly builds a start matrix centred on a layer's mapped
 * centre and a target matrix fitted to endRect. A 0 to 100 animator then blends them into
 * drawMatrix for onDraw, and at 100 the bitmap is dropped and pulse bounces the trigger view
 * before hiding the overlay.
 */
package norvenix;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.common.util.editor.layer.item.Layer;

public class ImageFlyOverlayView extends LinearLayout {

    public View backView;
    public TextView percentText;
    public LottieAnimationView animView;
    public LottieAnimationView resultAnim;
    public View iconView;
    public View closeView;
    public View infoView;

    public ImageFlyOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setWillNotDraw(false) is needed because a LinearLayout otherwise skips onDraw, and the
     * flying bitmap is painted only there.
     */
    public ImageFlyOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.lh, this);
        setWillNotDraw(false); // 強制描画
        backView = findViewById(R.id.a99);
        percentText = this.findViewById(R.id.b14);
        infoView = findViewById(R.id.a91);
        animView = findViewById(R.id.a9_);
        iconView = findViewById(R.id.aj0);
        closeView = findViewById(R.id.aiz);
        resultAnim = findViewById(R.id.a9c);

        animView.setImageAssetsFolder("anim");
        animView.setAnimation(R.raw.i);
        resultAnim.setImageAssetsFolder("anim");
        resultAnim.setAnimation(R.raw.p);
    }

    public Bitmap flyBitmap;
    public Matrix drawMatrix = new Matrix();// animationで利用するmatrix
    public Paint paint;
    /**
     * Animator value from 0 to 100, shared by the matrix blend and the alpha in onDraw.
     */
    public int progress;
    /**
     * Entries in Matrix.getValues order; tempValues is reused on every frame rather than allocated
     * per frame.
     */
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final float[] tempValues = new float[9];
    public Matrix startMatrix, targetMatrix;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);// 背景
        if (paint == null) paint = new Paint();
        if (flyBitmap != null) {
            // Alpha falls linearly from 255 at progress 0 to 155 at 100, e.g. 205 halfway, so the
            // bitmap never becomes fully transparent before it is cleared.
            paint.setAlpha(255 - progress);// 最初は255
            // Animationをする
            canvas.drawBitmap(flyBitmap, drawMatrix, paint);
        }
    }

    /**
     * Bounds of v in window coordinates, from getLocationInWindow plus the view's width and
     * height.
     */
    static public Rect getViewRect(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1],
                loc[0] + v.getWidth(),
                loc[1] + v.getHeight()
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While visible the overlay consumes every touch, so views underneath cannot be tapped
        // during progress or flight.
        if (getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Centre of bmp in its own pixel space mapped through layerMatrix, e.g. a 200 by 100 bitmap
     * gives (100, 50) before mapping.
     */
    @NonNull
    public PointF getMappedCenter(Matrix layerMatrix, Bitmap bmp) {
        PointF pointF = getCenter(bmp);
        mapPoint(layerMatrix, pointF, new float[2], new float[2], bmp);
        return pointF;
    }

    public void mapPoint(Matrix m, @NonNull PointF point, @NonNull float[] viewMatrixPoint, @NonNull float[] imageMatrixPoint, Bitmap bmp) {
        // Incoming coordinates in point are discarded: it is reset to the bitmap centre, mapped
        // from imageMatrixPoint into viewMatrixPoint and copied back.
        setCenter(point, bmp);

        imageMatrixPoint[0] = point.x;
        imageMatrixPoint[1] = point.y;

        m.mapPoints(viewMatrixPoint, imageMatrixPoint);

        point.set(viewMatrixPoint[0], viewMatrixPoint[1]);
    }

    @NonNull
    public PointF getCenter(Bitmap bitmap) {
        PointF point = new PointF();
        setCenter(point, bitmap);
        return point;
    }

    public final void setCenter(@NonNull PointF point, Bitmap bitmap) {
        point.set(1f * bitmap.getWidth() / 2, 1f * bitmap.getHeight() / 2);
    }

    /**
     * @param triggerView     実行させるview
     * @param bmp             設定するbitmap
     * @param mLayer          中心位置を求めるレイヤー
     * @param matrix          レイヤーの座標変換matrix
     * @param startRect       animation開始位置
     * @param endRect         animation終了位置
     * @param duration        animation期間
     */

    public void startFly(View triggerView,
                         final Bitmap bmp,
                         Layer mLayer, Matrix matrix,
                         Rect startRect,
                         Rect endRect,
                         int duration) {

        // Returns before showing the overlay when either rectangle is missing.
        if (startRect == null || endRect == null) {
            return;
        }

        setVisibility(View.VISIBLE);

        // 縮小アニメーションを実装
        PointF mapped = getMappedCenter(matrix, mLayer.getBitmap());

        // Only the vertical offset of startRect is added to the mapped centre; the x coordinate is
        // used as mapped.
        mapped.y += startRect.top;
        startMatrix = new Matrix();
        // Places bmp so its centre sits on the mapped point; the halves use integer division, so
        // odd sizes shift by half a pixel.
        startMatrix.postTranslate(mapped.x - bmp.getWidth() / 2
                , mapped.y - bmp.getHeight() / 2);
        startMatrix.getValues(startValues);
        flyBitmap = bmp;
        // Scale that makes bmp as tall as endRect, e.g. endRect height 60 and bitmap height 300
        // give 0.2.
        float rate = endRect.height() * 1f / bmp.getHeight();
        startMatrix.getValues(startValues);
        // startMatrix holds only a translation, so initScale is 1 and the post-scale equals rate.
        float initScale = startValues[Matrix.MSCALE_X];
        targetMatrix = new Matrix(startMatrix);
        // Scaling about the mapped centre keeps that centre fixed, and the translation then moves
        // it onto the centre of endRect.
        targetMatrix.postScale(rate / initScale, rate / initScale, mapped.x, mapped.y);
        targetMatrix.postTranslate(
                endRect.centerX() - mapped.x,
                endRect.centerY() - mapped.y
        );
        targetMatrix.getValues(endValues);
        // Integer steps from 0 to 100; the frame at 100 still sets drawMatrix to the end values
        // after the bitmap is cleared.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            if (100 == progress) {
                flyBitmap = null;
                // pulse runs from the final frame rather than an end listener, so an animation
                // cancelled before 100 never reaches it and the overlay stays visible.
                pulse(triggerView);
            }
            // 開始と終了のmatrix値を進捗に応じて補間する
            float by = progress * 1f / 100;
            // Each entry is a linear blend, e.g. a start translation of 100 and an end of 300 give
            // 200 at progress 50; entries 6 and 7 stay 0 and entry 8 keeps the start value.
            tempValues[0] = startValues[0] * (1 - by) + endValues[0] * by;
            tempValues[1] = startValues[1] * (1 - by) + endValues[1] * by;
            tempValues[2] = startValues[2] * (1 - by) + endValues[2] * by;
            tempValues[3] = startValues[3] * (1 - by) + endValues[3] * by;
            tempValues[4] = startValues[4] * (1 - by) + endValues[4] * by;
            tempValues[5] = startValues[5] * (1 - by) + endValues[5] * by;
            tempValues[8] = startValues[8];
            drawMatrix.setValues(tempValues);
            invalidate();
        });
        valueAnimator.start();

    }

    public void show(boolean visible) {
        // Returns at once when already visible, so a second call cannot switch the info and
        // percent views between shown and hidden.
        if (getVisibility() == View.VISIBLE) return;
        setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        animView.setVisibility(View.VISIBLE);
        if (visible) {
            infoView.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.VISIBLE);
        } else {
            infoView.setVisibility(View.GONE);
            percentText.setVisibility(View.GONE);
        }
        setBackgroundColor(getResources().getColor(R.color.h9));
        if (!animView.isAnimating()) {
            animView.playAnimation();
        }
    }

    public void setText(String text) {
        percentText.setText(text);
    }
    public void setPercent(int percent) {
        percentText.setText(percent +"%");
    }

    /**
     * オーバーレイを隠してテキストをクリアする
     */
    public void hide() {
        // Unlike pulse, this also clears the percent text, restores colour sy and cancels the
        // indicator; animView stays visible, and show sets it visible again anyway.
        setVisibility(View.GONE); // 前面Animation
        backView.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        percentText.setText("");
        setBackgroundColor(getResources().getColor(R.color.sy));
        if (animView.isAnimating()) {
            animView.cancelAnimation();
        }
    }

    public final void pulse(View view) {
        backView.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);
        animView.setVisibility(View.GONE);// Animation
        // Scale goes 1, 1.75, 0.65, 1 over 900 ms, so the view overshoots, shrinks below its size
        // and settles back.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.25f * 1.4f, 1f * 0.65f, 1f);
        valueAnimator.setDuration(900);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Alpha is forced to 1 at start, so the trigger view is opaque during the pulse
                // whatever its earlier alpha.
                view.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending or cancelling hides the whole overlay, which closes a startFly sequence.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public void setCancelListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
