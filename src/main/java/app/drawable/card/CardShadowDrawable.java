/*
 * Draws a soft drop shadow around a rounded-rectangle card and draws the wrapped drawable inside
 * it. setShadowSize rounds the requested sizes to even values and marks the geometry dirty. The
 * next draw then insets the bounds by the shadow margins into cardBounds and gives that rectangle
 * to the wrapped drawable. It also rebuilds the corner path and gradient shaders in
 * buildComponents, before drawShadow paints four corners and edges around the card. getPadding
 * reports margins from the same maximum shadow size and radius, so the content can sit inside the
 * shadow.
 */
package app.drawable.card;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import app.common.util.StringDecoder;

@SuppressLint("RestrictedApi")
public class CardShadowDrawable extends DrawableWrapper {
    /**
     * Used as 1 - COS_45 (about 0.293), scaled by the corner radius, to add extra padding for
     * rounded corners.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * Quarter-ring shadow for one corner, built around the origin by buildComponents and reused
     * for all four corners by rotating the canvas; null until buildComponents first runs.
     */
    public Path path;
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;
    /**
     * The card's own rectangle: the drawable bounds minus the shadow margins, recomputed in
     * updateCardBounds.
     */
    public final RectF cardBounds;
    /**
     * Requested shadow size rounded to an even integer and never larger than rawMaxShadowSize.
     */
    public float rawShadowSize;
    public float rawMaxShadowSize;
    public float cornerRadius;
    /**
     * The shadow band's depth, rawShadowSize times 1.5 and rounded; used for the outer arc of the
     * path and for the edge rectangles.
     */
    public float shadowSize;
    /**
     * Gradient colors from the card edge outward; the end color 0 is fully transparent.
     */
    public final int shadowStartColor = 1140850688;
    public final int shadowMidColor = 335544320;
    public final int shadowEndColor = 0;
    /**
     * Starts true, so the first draw builds cardBounds, the path and the shaders before anything
     * is painted.
     */
    public boolean dirtyBounds = true;
    public boolean addPaddingForCorners = true;
    /**
     * Becomes true the first time a requested shadow exceeds the maximum, and nothing shown clears
     * it.
     */
    public boolean shadowSizeClamped = false;

    public CardShadowDrawable(Resources resources, Drawable drawable, float radius, float shadowSize, float maxShadowSize) {
        super(drawable);
        // Flags 5 combine anti-aliasing (1) and dithering (4).
        this.cornerShadowPaint = new Paint(5);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        // The radius is rounded to whole pixels.
        this.cornerRadius = (float) Math.round(radius);
        this.cardBounds = new RectF();
        // The edge paint copies the corner paint's settings but draws its axis-aligned rectangles
        // without anti-aliasing.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
        this.edgeShadowPaint.setAntiAlias(false);
        setShadowSize(shadowSize, maxShadowSize);
    }

    /**
     * Example: max 4 and radius 8 give 4 + 0.293 * 8 ≈ 6.34; without corner padding it is just 4.
     */
    public static float computeHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (((double) maxShadowSize) + ((1.0d - COS_45) * ((double) cornerRadius))) : maxShadowSize;
    }

    /**
     * Same as the horizontal padding, but with the shadow term scaled by 1.5 to match
     * updateCardBounds; max 4 and radius 8 give 6 + 2.34 ≈ 8.34.
     */
    public static float computeVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (((double) (maxShadowSize * 1.5f)) + ((1.0d - COS_45) * ((double) cornerRadius))) : maxShadowSize * 1.5f;
    }

    /**
     * Rounds, then drops an odd result by one: 5.4 gives 5 and then 4, while 6.6 gives 7 and then
     * 6.
     */
    public static int toEvenInt(float value) {
        int round = Math.round(value);
        return round % 2 == 1 ? round - 1 : round;
    }

    @Override
    public void draw(Canvas canvas) {
        // Geometry is recomputed lazily, once per change of bounds or shadow size, rather than on
        // every frame.
        if (this.dirtyBounds) {
            updateCardBounds(getBounds());
            this.dirtyBounds = false;
        }
        // The shadow is painted first so the wrapped content covers its inner part.
        drawShadow(canvas);
        super.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect rect) {
        // Ceil keeps the fractional part inside the padding, so 6.34 becomes 7 horizontally and
        // 8.34 becomes 9 vertically.
        int vertical = (int) Math.ceil((double) computeVerticalPadding(this.rawMaxShadowSize, this.cornerRadius, this.addPaddingForCorners));
        int horizontal = (int) Math.ceil((double) computeHorizontalPadding(this.rawMaxShadowSize, this.cornerRadius, this.addPaddingForCorners));
        rect.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        // Only marks the geometry stale; the actual work waits for the next draw.
        this.dirtyBounds = true;
    }

    @Override
    public void setAlpha(int i) {
        // Alpha applies to the wrapped drawable and to both shadow paints, so the whole card fades
        // together.
        super.setAlpha(i);
        Paint paint = this.cornerShadowPaint;
        if (paint != null) {
            paint.setAlpha(i);
        }
        Paint paint2 = this.edgeShadowPaint;
        if (paint2 != null) {
            paint2.setAlpha(i);
        }
    }

    public final void updateCardBounds(Rect rect) {
        // The vertical margin is 1.5 times the horizontal one; rawMax 4 on bounds (0,0,100,60)
        // gives cardBounds (4,6,96,54).
        float verticalOffset = this.rawMaxShadowSize * 1.5f;
        this.cardBounds.set(((float) rect.left) + this.rawMaxShadowSize, ((float) rect.top) + verticalOffset, ((float) rect.right) - this.rawMaxShadowSize, ((float) rect.bottom) - verticalOffset);
        // The wrapped drawable gets the card rectangle truncated to int pixels.
        getWrappedDrawable().setBounds((int) this.cardBounds.left, (int) this.cardBounds.top, (int) this.cardBounds.right, (int) this.cardBounds.bottom);
        // The path and shaders depend on cornerRadius and shadowSize, so they are rebuilt together
        // with the bounds.
        buildComponents();
    }

    public void setShadowSize(float shadowSize, float maxShadowSize) {
        // Negative sizes are rejected before any rounding.
        if (shadowSize < 0.0f || maxShadowSize < 0.0f) {
            throw new IllegalArgumentException(StringDecoder.decode("CARPNAEIDhkmBQAOViJNEgNDMA=="));
        }
        float evenInt = (float) toEvenInt(shadowSize);
        float evenInt2 = (float) toEvenInt(maxShadowSize);
        // Clamp example: a shadow of 7 with a maximum of 4 rounds to 6, which is above 4, so 4 is
        // used.
        if (evenInt > evenInt2) {
            if (!this.shadowSizeClamped) {
                this.shadowSizeClamped = true;
            }
            evenInt = evenInt2;
        }
        // If the rounded values are unchanged, nothing is marked dirty or invalidated.
        if (this.rawShadowSize != evenInt || this.rawMaxShadowSize != evenInt2) {
            this.rawShadowSize = evenInt;
            this.rawMaxShadowSize = evenInt2;
            // For example, a raw size of 4 gives a shadow depth of 6.
            this.shadowSize = (float) Math.round(evenInt * 1.5f);
            this.dirtyBounds = true;
            invalidateSelf();
        }
    }

    /* Draws the shadow of each corner and, where there is room, of the edge that follows it. */
    public final void drawShadow(Canvas canvas) {
        int save;
        float radius = this.cornerRadius;
        // In corner-local coordinates, each edge band runs from -radius - shadowSize up to
        // -radius, just outside the card edge.
        float edgeShadowTop = (-radius) - this.shadowSize;
        // Edge bands are drawn only when the straight part of a side is longer than the two corner
        // radii.
        boolean drawHorizontalEdges = this.cardBounds.width() - (radius * 2.0f) > 0.0f;
        boolean drawVerticalEdges = this.cardBounds.height() - (2.0f * radius) > 0.0f;
        float raw = this.rawShadowSize;
        // With radius 8 and raw 4, horizontalScale = 8/10 = 0.8 and topScale = 8/11 ≈ 0.727.
        // bottomDenominator reduces to radius, so bottomScale is 1 for a nonzero radius.
        float horizontalScale = radius / ((raw - (0.5f * raw)) + radius);
        float topScale = radius / ((raw - (0.25f * raw)) + radius);
        float bottomDenominator = (raw - (raw * 1.0f)) + radius;
        float bottomScale = radius / bottomDenominator;
        int save2 = canvas.save();
        // Top-left corner: the origin moves to the corner's arc center, where the path already
        // occupies the top-left quadrant.
        canvas.translate(this.cardBounds.left + this.cornerRadius, this.cardBounds.top + this.cornerRadius);
        canvas.scale(horizontalScale, topScale);
        canvas.drawPath(this.path, this.cornerShadowPaint);
        if (drawHorizontalEdges) {
            // Undoes only the x scale so the edge rectangle spans the full straight width while
            // keeping the corner's y scale.
            canvas.scale(1.0f / horizontalScale, 1.0f);
            canvas.drawRect(0.0f, edgeShadowTop, this.cardBounds.width() - (this.cornerRadius * 2.0f), -this.cornerRadius, this.edgeShadowPaint);
        }
        // Restoring before each corner makes every corner start from the original matrix.
        canvas.restoreToCount(save2);
        save = canvas.save();
        canvas.translate(this.cardBounds.right - this.cornerRadius, this.cardBounds.bottom - this.cornerRadius);
        canvas.scale(horizontalScale, bottomScale);
        // A 180° rotation points the path at the bottom-right corner and turns the edge band into
        // the bottom edge.
        canvas.rotate(180.0f);
        canvas.drawPath(this.path, this.cornerShadowPaint);
        if (drawHorizontalEdges) {
            canvas.scale(1.0f / horizontalScale, 1.0f);
            // The bottom band extends down to -radius + shadowSize, deeper than the top band.
            canvas.drawRect(0.0f, edgeShadowTop, this.cardBounds.width() - (this.cornerRadius * 2.0f), -this.cornerRadius + this.shadowSize, this.edgeShadowPaint);
        }
        canvas.restoreToCount(save);
        save = canvas.save();
        canvas.translate(this.cardBounds.left + this.cornerRadius, this.cardBounds.bottom - this.cornerRadius);
        canvas.scale(horizontalScale, bottomScale);
        // A 270° rotation gives the bottom-left corner; its band runs along the left edge for the
        // card height minus two radii.
        canvas.rotate(270.0f);
        canvas.drawPath(this.path, this.cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.scale(1.0f / bottomScale, 1.0f);
            canvas.drawRect(0.0f, edgeShadowTop, this.cardBounds.height() - (2.0f * this.cornerRadius), -this.cornerRadius, this.edgeShadowPaint);
        }
        canvas.restoreToCount(save);
        save = canvas.save();
        canvas.translate(this.cardBounds.right - this.cornerRadius, this.cardBounds.top + this.cornerRadius);
        canvas.scale(horizontalScale, topScale);
        // A 90° rotation gives the top-right corner, with its band along the right edge.
        canvas.rotate(90.0f);
        canvas.drawPath(this.path, this.cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.scale(1.0f / topScale, 1.0f);
            canvas.drawRect(0.0f, edgeShadowTop, this.cardBounds.height() - (2.0f * this.cornerRadius), -this.cornerRadius, this.edgeShadowPaint);
        }
        canvas.restoreToCount(save);
    }

    public final void buildComponents() {
        float radius = this.cornerRadius;
        // Inner square spans ±radius and the outer one grows by shadowSize on each side; radius 8
        // and shadow 6 give ±8 and ±14.
        RectF innerBounds = new RectF(-radius, -radius, radius, radius);
        RectF outerBounds = new RectF(innerBounds);
        float shadowOffset = this.shadowSize;
        outerBounds.inset(-shadowOffset, -shadowOffset);
        // An existing path is reset and reused rather than reallocated.
        Path currentPath = this.path;
        if (currentPath == null) {
            this.path = new Path();
        } else {
            currentPath.reset();
        }
        // Even-odd fill keeps the region between the two arcs filled as a ring segment.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Outline: from (-r,0) out to (-r-s,0), along the outer arc to (0,-r-s), in to (0,-r),
        // back along the inner arc and closed, giving one quarter ring.
        this.path.moveTo(-this.cornerRadius, 0.0f);
        this.path.rLineTo(-this.shadowSize, 0.0f);
        this.path.arcTo(outerBounds, 180.0f, 90.0f, false);
        this.path.arcTo(innerBounds, 270.0f, -90.0f, false);
        this.path.close();
        // Equals radius + shadowSize, the distance from the corner center to the outer arc.
        float gradientRadius = -outerBounds.top;
        // RadialGradient needs a positive radius; this value is 0 only when both the radius and
        // the shadow are 0.
        if (gradientRadius > 0.0f) {
            // With radius 8 and shadow 6, startRatio = 8/14 ≈ 0.571 and the mid stop is at ≈
            // 0.786; the first stop keeps the area inside the card transparent.
            float startRatio = this.cornerRadius / gradientRadius;
            this.cornerShadowPaint.setShader(new RadialGradient(0.0f, 0.0f, gradientRadius, new int[]{0, this.shadowStartColor, this.shadowMidColor, this.shadowEndColor}, new float[]{0.0f, startRatio, ((1.0f - startRatio) / 2.0f) + startRatio, 1.0f}, Shader.TileMode.CLAMP));
        }
        // Fades vertically from the card edge at y = -radius out to y = -radius - shadowSize,
        // matching the corner ring's depth.
        this.edgeShadowPaint.setShader(new LinearGradient(0.0f, innerBounds.top, 0.0f, outerBounds.top, new int[]{this.shadowStartColor, this.shadowMidColor, this.shadowEndColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP));
        this.edgeShadowPaint.setAntiAlias(false);
    }
}
