package app.common.base.util.dialog.shape.rect;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle (shape type 0) or oval (shape type 1) with a left-to-right gradient fill,
 * an outline and a drop shadow as deep as its elevation. Its padding keeps content off the shadow.
 */
public class RoundedShape extends Drawable {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_OVAL = 1;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF shapeBounds = new RectF();

    public int startColor;
    public int endColor;
    public float cornerRadius;
    public int horizontalPadding;
    public int verticalPadding;
    public float elevation;
    public int shapeType = SHAPE_RECTANGLE;
    public int strokeWidth;
    public int strokeColor;
    public boolean filled = true;

    public RoundedShape() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidateSelf();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    public void setPadding(float horizontal, float vertical) {
        this.horizontalPadding = Math.round(horizontal);
        this.verticalPadding = Math.round(vertical);
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidateSelf();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidateSelf();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    /** An unfilled shape draws only its outline. */
    public void setFilled(boolean filled) {
        this.filled = filled;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return horizontalPadding != 0 || verticalPadding != 0;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = elevation + strokeWidth / 2f;
        shapeBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        if (shapeBounds.isEmpty()) {
            return;
        }
        if (filled) {
            fillPaint.setShader(new LinearGradient(shapeBounds.left, 0f, shapeBounds.right, 0f,
                    startColor, endColor, Shader.TileMode.CLAMP));
            if (elevation > 0f) {
                fillPaint.setShadowLayer(elevation, 0f, elevation / 2f, 0x40000000);
            } else {
                fillPaint.clearShadowLayer();
            }
            drawShape(canvas, fillPaint);
        }
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            drawShape(canvas, strokePaint);
        }
    }

    public void drawShape(Canvas canvas, Paint paint) {
        if (shapeType == SHAPE_OVAL) {
            canvas.drawOval(shapeBounds, paint);
        } else {
            canvas.drawRoundRect(shapeBounds, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
