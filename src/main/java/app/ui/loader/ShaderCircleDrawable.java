/*
 * Draws a faint blue circle that pulses outward behind a square image alternating between two
 * bitmaps. The constructor decodes both bitmaps and starts an endless one-second 0-to-1 animation.
 * onBoundsChange fits the largest centred square in the bounds and builds a shader for each bitmap
 * scaled to that square. draw uses the animated value to size the circle and then picks one of the
 * two shaders.
 */
package app.ui.loader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import app.util3.DensityUtil;

public class ShaderCircleDrawable extends AnimatedDrawable {

	public static final int PULSE_COLOR = Color.rgb(0, 154, 255);
	public final Bitmap firstBitmap;
	public final Bitmap secondBitmap;
	public final Paint shaderPaint;
	public final Paint circlePaint;
	public BitmapShader firstShader;
	public BitmapShader secondShader;
	public Rect bounds;
	public static int maxRadius;
	public int centerY;
	public int centerX;
	public boolean useFirst;
	public long lastSwitchTime;

	public ShaderCircleDrawable(Context context) {
		firstBitmap = BitmapFactory.decodeResource(context.getResources(), res.lib.ui.R.drawable.gifbutton_blue1);
		secondBitmap = BitmapFactory.decodeResource(context.getResources(), res.lib.ui.R.drawable.gifbutton_blue2);
		// 40 dp in pixels is the most the circle grows beyond half the bounds height.
		maxRadius = DensityUtil.dpToPx(context, 40f);

		shaderPaint = new Paint();
		shaderPaint.setAntiAlias(true);
		
		circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		circlePaint.setColor(PULSE_COLOR);

		animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(1000);
		animator.setRepeatCount(-1);
		animator.addUpdateListener(this);
		animator.start();
	}

	@Override
	public void draw(@NonNull Canvas canvas) {

		if (animator != null && animator.isRunning()) {
			float value = (float) animator.getAnimatedValue();
			// Circle alpha falls from 26 to 13 out of 255 over each cycle, and the radius is half
			// the height plus value times maxRadius; alpha is set back to 255 after drawing.
			circlePaint.setAlpha((int) (26 - 13 * value));
			canvas.drawCircle(getBounds().left + centerX, getBounds().top + centerY, centerY + value * maxRadius, circlePaint);
			circlePaint.setAlpha(255);

			// The image switches at most once per 300 ms, and only when draw runs.
			if (System.currentTimeMillis() - lastSwitchTime > 300) {
				useFirst = !useFirst;
				lastSwitchTime = System.currentTimeMillis();
			}

			if (useFirst) {
				shaderPaint.setShader(firstShader);
			} else {
				shaderPaint.setShader(secondShader);
			}
			canvas.drawRect(bounds, shaderPaint);
		}
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		this.bounds = bounds;
		int width = bounds.right - bounds.left;
		int height = bounds.bottom - bounds.top;
		centerY = height >> 1;
		centerX = width >> 1;

		int dm = Math.min(width, height);
		// Example: bounds 0,0,200,100 give dm 100 and a square from (50,0) to (150,100).
		int l = bounds.left + ((width - dm) >> 1);
		int t = bounds.top + ((height - dm) >> 1);
		this.bounds = new Rect(l, t, l + dm, t + dm);
		Matrix matrix = new Matrix();
		// A shader maps its bitmap from the canvas origin, so translating it to the square's
		// corner lines the scaled bitmap up with the drawn square; CLAMP repeats edge pixels
		// outside it.
		matrix.postTranslate(l, t);

		Bitmap sf = Bitmap.createScaledBitmap(firstBitmap, dm, dm, true);
		firstShader = new BitmapShader(sf, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		Bitmap ss = Bitmap.createScaledBitmap(secondBitmap, dm, dm, true);
		secondShader = new BitmapShader(ss, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		firstShader.setLocalMatrix(matrix);
		secondShader.setLocalMatrix(matrix);
	}
}
