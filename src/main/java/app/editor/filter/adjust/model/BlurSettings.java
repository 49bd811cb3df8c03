/*
 * Mutable blur configuration made of a blur type, a point (x, y), a ShapeType, counts of samples
 * and segments, an angle, an intensity and an inverted flag, on top of the enabled flag from
 * ToggleableSetting. Only the two enum fields, blurType and shapeType, are guarded against null,
 * in their setters and in the full constructor; the numeric fields take any value unchecked. The
 * mask constructor fills skipped arguments with defaults and then delegates to the full
 * constructor, so its values pass through the same null checks.
 */
package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlurSettings extends ToggleableSetting {
    /**
     * The setter and both constructors reject null here, but the field is public and can still be
     * assigned directly.
     */
    public BlurType blurType;
    public float x;
    public float y;
    /**
     * Same guard as blurType: setter and constructors reject null, though the public field
     * bypasses it.
     */
    public ShapeType shapeType;
    /**
     * Samples and segments accept any int, including zero or negative values, with no range check.
     */
    public int samples;
    public int segments;
    public float angle;
    public float intensity;
    public boolean inverted;

    public final void setBlurType(BlurType blurType) {
        // A null argument throws before the assignment, so the previous blur type stays in place.
        Intrinsics.checkNotNullParameter(blurType, "<set-?>");
        this.blurType = blurType;
    }

    public final float getX() {
        return this.x;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final void setShapeType(ShapeType shapeType) {
        Intrinsics.checkNotNullParameter(shapeType, "<set-?>");
        this.shapeType = shapeType;
    }

    public final int getSamples() {
        return this.samples;
    }

    public final void setSamples(int samples) {
        this.samples = samples;
    }

    public final int getSegments() {
        return this.segments;
    }

    public final void setSegments(int segments) {
        this.segments = segments;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public final void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public final boolean isInverted() {
        return this.inverted;
    }

    public final void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public final BlurType getBlurType() {
        return this.blurType;
    }

    public final ShapeType getShapeType() {
        return this.shapeType;
    }

    /**
     * The enabled flag goes to ToggleableSetting before the null checks run.
     */
    public BlurSettings(boolean enabled, BlurType blurType, float x, float y, ShapeType shapeType, int samples, int segments, float angle, float intensity, boolean inverted) {
        super(enabled);
        Intrinsics.checkNotNullParameter(blurType, "blurType");
        Intrinsics.checkNotNullParameter(shapeType, "shapeType");
        this.blurType = blurType;
        this.x = x;
        this.y = y;
        this.shapeType = shapeType;
        this.samples = samples;
        this.segments = segments;
        this.angle = angle;
        this.intensity = intensity;
        this.inverted = inverted;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BlurSettings(boolean enabled, BlurType blurType, float x, float y, ShapeType shapeType, int samples, int segments, float angle, float intensity, boolean inverted, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit order follows the parameter order: 1 enabled, 2 blurType, 4 x, 8 y, 16 shapeType, 32
        // samples, 64 segments, 128 angle, 256 intensity, 512 inverted. For example, mask = 1023
        // yields a disabled blur of type None with every number at zero.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? BlurType.None : blurType, (mask & 4) != 0 ? 0.0f : x, (mask & 8) != 0 ? 0.0f : y, (mask & 16) != 0 ? ShapeType.None : shapeType, (mask & 32) != 0 ? 0 : samples, (mask & 64) != 0 ? 0 : segments, (mask & 128) != 0 ? 0.0f : angle, (mask & 256) != 0 ? 0.0f : intensity, (mask & 512) != 0 ? false : inverted);
    }
}
