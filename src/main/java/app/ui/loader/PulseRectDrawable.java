/*
 * Draws a filled rounded rectangle that grows and shrinks around its bounds, plus a fading copy
 * with four times the growth while it expands. The constructor starts an endless reversing 0-to-1
 * animation, onBoundsChange turns the scales into maximum growth in pixels, and draw sizes both
 * rectangles from the current animated value.
 */
package app.ui.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class PulseRectDrawable extends AnimatedDrawable {

	public final float widthScale;
	public final float heightScale;
	public final int cornerRadius;
	public final Paint paint;
	public float lastValue;

	public float maxWidth;
	public float maxHeight;
	public float width;
	public float height;

	/**
	 * @param widthScale  宽度最大断开比例，大于1
	 * @param heightScale 高度最大断开比例，大于1
	 */
	public PulseRectDrawable(float widthScale, float heightScale, int color, int cornerRadius, int duration) {
		// Scales below 1 fall back to 1.1 for width and 1.2 for height; storing scale minus 1
		// keeps only the extra fraction.
		float adjustedHeightScale = heightScale < 1 ? 1.2f : heightScale;
		this.widthScale = (widthScale < 1 ? 1.1f : widthScale) - 1;
		this.heightScale = adjustedHeightScale - 1;
		this.cornerRadius = cornerRadius;
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(color);

		animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(duration);
		animator.setRepeatCount(-1);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.addUpdateListener(this);
		animator.start();
	}

	@Override
	public void draw(@NonNull Canvas canvas) {

		if (animator != null && animator.isRunning()) {
			float value = (float) animator.getAnimatedValue();
			float widthChange = maxWidth * value;
			float heightChange = maxHeight * value;

			// Half the growth goes on each side, so the rectangle stays centred on the bounds.
			// Example: width 100 and scale 1.5 give maxWidth 50; at value 0.5 the growth is 25, so
			// the rectangle spans left − 12.5 to left + 112.5.
			float left = getBounds().left - widthChange / 2;
			float top = getBounds().top - heightChange / 2;

			paint.setAlpha(255);
			canvas.drawRoundRect(left, top, left + widthChange + width, top + heightChange + height,
					cornerRadius, cornerRadius, paint);

			// The value only rises in the forward half of each reversing cycle, so the faded copy
			// is drawn only then, with alpha falling from 255 to 0 as the value goes from 0 to 1.
			if (value > lastValue) {
				paint.setAlpha((int) (255 - value * 255));
				widthChange *= 4;
				heightChange *= 4;
				left = getBounds().left - widthChange / 2;
				top = getBounds().top - heightChange / 2;
				canvas.drawRoundRect(left, top, left + widthChange + width, top + heightChange + height,
						cornerRadius, cornerRadius, paint);
			}

			lastValue = value;
		}
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		width = bounds.right - bounds.left;
		height = bounds.bottom - bounds.top;
		maxWidth = width * widthScale;
		maxHeight = height * heightScale;
	}
}
