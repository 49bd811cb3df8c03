/*
 * Draws a seek bar whose track shows a colored segment from a fixed start value to the current
 * progress, underneath the normal thumb. setValue records the start value (yProgress) and the
 * current progress (xProgress). onMeasure converts the start value to a pixel x. onDraw paints a
 * plain track line first, then the gradient segment toward the thumb on whichever side the thumb
 * lies.
 */
package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.normetra.cameraorpcts.R;

import app.imaging.bitmap.DensityUtils;
import app.context.core.AppContextHolder;

public class GradientSeekBar extends AppCompatSeekBar {
    public float startX;
    public float centerY;

    public int startColor;
    public int endColor;
    public float lastValue = 0;
    public Paint paint;
    public int inset;

    public GradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStrokeWidth(DensityUtils.dp(AppContextHolder.getContext(), 1.5f));
        startColor = getResources().getColor(R.color.c1);
        // Both ends of the gradient are read from the same color resource.
        endColor = getResources().getColor(R.color.c1);
        inset = DensityUtils.dp(AppContextHolder.getContext(), 4.0f);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Multiplying by 0.49 and later dividing by 49 cancel out, so end is getProgress()/100 of
        // the measured width; for example, progress 50 on a 400 px bar gives end 200.
        float progress = getProgress() * 0.49f;
        paint.setShader(null);
        paint.setColor(getResources().getColor(R.color.gt));
        canvas.drawLine(inset, centerY, getWidth() - inset, centerY, paint);
        // When the progress equals the start value, only the track is drawn and there is no
        // colored segment.
        if (progress != lastValue) {
            float end = progress / 49 * getMeasuredWidth();
            if (progress > lastValue) {
                // Moving forward, the end is pulled back by inset px; moving backward, it is
                // pushed forward, so in both cases the segment is shortened toward startX.
                end = end - inset;
                paint.setShader(new LinearGradient(startX, centerY,
                        end, centerY, 
                        startColor, endColor,
                        Shader.TileMode.MIRROR));
                canvas.drawLine(startX, centerY, end, centerY, paint);
            } else {
                end = end + inset;
                paint.setShader(new LinearGradient(end, centerY, 
                        startX, centerY,
                        endColor, startColor,
                        Shader.TileMode.MIRROR));
                canvas.drawLine(end, centerY, startX, centerY,paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerY = getMeasuredHeight() * 0.5f;
        // Recomputed here because setValue may run before layout, when the measured width is still
        // 0.
        startX = lastValue / 49 * getMeasuredWidth();
    }

    public void setValue(float yProgress, int xProgress) {
        lastValue = yProgress * 0.49f;
        startX = lastValue / 49 * getMeasuredWidth();
        setProgress(xProgress);
        invalidate();
    }


}
