/*
 * Draws a rule-of-thirds grid of two horizontal and two vertical lines over a camera preview. Each
 * onDraw derives a box from the display size. When ratioMode is non-zero and the chosen ratio
 * differs from the display's, the box is fitted to that ratio inside the supplier-given height and
 * centred. setAspect stores the mode and ratio and schedules the redraw. Paint, that height and
 * the display size come from lazy delegates, so each is computed once on first use and reused.
 */
package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import app.media.AspectRatio;
import app.camera.camera2.PaintSupplier;
import app.camera.camera2.ViewHeightSupplier;
import app.imaging.bitmap.DensityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class GridOverlayView extends View {

	public int ratioMode;

	public AspectRatio aspectRatio;

	public final Lazy paint$delegate = LazyKt.lazy(PaintSupplier.INSTANCE);

	public final Lazy filterHeight$delegate = LazyKt.lazy(new ViewHeightSupplier(this));

	public final Lazy displaySize$delegate = LazyKt.lazy(DisplaySizeProvider.INSTANCE);

	/**
	 * Instance fields initialise in textual order, so displaySize$delegate must stay declared
	 * above these two fields or this read fails with a null delegate.
	 */
	public int drawWidth = this.getMDisplaySize().getWidth();

	public int drawHeight = this.getMDisplaySize().getHeight();

	public int offsetX;

	public int offsetY;


	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.drawWidth = this.getMDisplaySize().getWidth();
		this.drawHeight = this.getMDisplaySize().getHeight();
		// Fit the grid into the area of the chosen aspect ratio, centred in the preview.
		if (this.ratioMode != 0 && this.aspectRatio != null) {
			// When the chosen ratio equals the display's own, the whole display area is used with
			// no offsets.
			if (!Intrinsics.areEqual(this.aspectRatio, AspectRatio.of(this.getMDisplaySize().getWidth(), this.getMDisplaySize().getHeight()))) {
				// Compares the display width with the width the ratio would need at full height.
				// For 1080 wide, height 1920 and a 1:1 ratio, 1080 < 1920, so the height becomes
				// 1080 and offsetY is (1920 - 1080) / 2 = 420.
				if (this.drawWidth < this.getMHeightOutFilter() * this.aspectRatio.getWidth() / this.aspectRatio.getHeight()) {
					this.drawHeight = this.drawWidth * this.aspectRatio.getHeight() / this.aspectRatio.getWidth();
					this.offsetX = 0;
					this.offsetY = (this.getMHeightOutFilter() - this.drawHeight) / 2;
				} else {
					// Height-limited case: for a 16:9 ratio at height 400 the width is 400 * 16 /
					// 9 = 711 (integer division). On a 1080 display, offsetX is (1080 - 711) / 2 =
					// 184. Multiplying before dividing keeps the precision.
					this.drawWidth = this.getMHeightOutFilter() * this.aspectRatio.getWidth() / this.aspectRatio.getHeight();
					this.drawHeight = this.getMHeightOutFilter();
					this.offsetX = (this.getMDisplaySize().getWidth() - this.drawWidth) / 2;
					this.offsetY = 0;
				}
			} else {
				this.drawWidth = this.getMDisplaySize().getWidth();
				this.drawHeight = this.getMDisplaySize().getHeight();
				this.offsetX = 0;
				this.offsetY = 0;
			}
		} else {
			this.drawWidth = this.getMDisplaySize().getWidth();
			this.drawHeight = this.getMDisplaySize().getHeight();
			this.offsetX = 0;
			this.offsetY = 0;
		}

		if (canvas != null) {
			// Horizontal lines sit at one and two thirds of the box height, vertical ones at one
			// and two thirds of its width, all shifted by the box origin.
			canvas.drawLine((float) this.offsetX + 0, (float) this.offsetY + (float) this.drawHeight / 3.0F, (float) this.offsetX + (float) this.drawWidth, (float) this.offsetY + (float) this.drawHeight / 3.0F, this.getMPaint());
		}

		if (canvas != null) {
			canvas.drawLine((float) this.offsetX + 0, (float) this.offsetY + (float) this.drawHeight / 3.0F * (float) 2, (float) this.offsetX + (float) this.drawWidth, (float) this.offsetY + (float) this.drawHeight / 3.0F * (float) 2, this.getMPaint());
		}

		if (canvas != null) {
			canvas.drawLine((float) this.drawWidth / 3.0F + (float) this.offsetX, (float) this.offsetY + 0, (float) this.drawWidth / 3.0F + (float) this.offsetX, (float) this.offsetY + (float) this.drawHeight, this.getMPaint());
		}

		if (canvas != null) {
			canvas.drawLine((float) this.drawWidth / 3.0F * (float) 2 + (float) this.offsetX, (float) this.offsetY + 0, (float) this.drawWidth / 3.0F * (float) 2 + (float) this.offsetX, (float) this.offsetY + (float) this.drawHeight, this.getMPaint());
		}

	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ignores the parent's constraints and always measures to the display size.
		this.setMeasuredDimension(this.getMDisplaySize().getWidth(), this.getMDisplaySize().getHeight());
	}


	private Size getMDisplaySize() {
		return (Size) this.displaySize$delegate.getValue();
	}


	private int getMHeightOutFilter() {
		// The lazy value is read once, so later changes in the supplied height are not picked up
		// by this view.
		return ((Number) this.filterHeight$delegate.getValue()).intValue();
	}


	private Paint getMPaint() {
		return (Paint) this.paint$delegate.getValue();
	}

	// Gives the height supplier access to the display size.
	public static final Size getDisplaySizeOf(GridOverlayView view) {
		return view.getMDisplaySize();
	}

	public final void setAspect(int ratioMode, AspectRatio aspectRatio1) {
		this.ratioMode = ratioMode;
		this.aspectRatio = aspectRatio1;
		// postInvalidate lets the new aspect be set from a thread other than the UI thread.
		this.postInvalidate();
	}

	public final void initPaint() {
		this.getMPaint().setColor(ContextCompat.getColor(this.getContext(), R.color.d8));
		this.getMPaint().setAntiAlias(true);
		// The stroke is 1 dp converted to pixels so line thickness looks the same across screen
		// densities.
		this.getMPaint().setStrokeWidth(DensityUtils.dpToPx(this.getContext(), 1.0F));
	}

	public GridOverlayView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Configuring the paint in the constructor makes it ready before the first onDraw.
		this.initPaint();
	}

}
