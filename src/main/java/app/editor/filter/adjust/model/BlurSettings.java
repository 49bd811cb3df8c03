package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full blur description; blurType and shapeType are never null because the constructor and both
 * setters reject null.
 */
public final class BlurSettings extends NetworkUtil {
    public BlurType blurType;
    public float x;
    public float y;
    public ShapeType shapeType;
    public int samples;
    public int segments;
    public float angle;
    public float intensity;
    public boolean inverted;

    public final void setBlurType(BlurType blurType) {
        Intrinsics.checkNotNullParameter(blurType, "<set-?>");
        this.blurType = blurType;
    }

    public final float getX() {
        return this.x;
    }

    public final void setX(float f) {
        this.x = f;
    }

    public final float getY() {
        return this.y;
    }

    public final void setY(float f) {
        this.y = f;
    }

    public final void setShapeType(ShapeType shapeType) {
        Intrinsics.checkNotNullParameter(shapeType, "<set-?>");
        this.shapeType = shapeType;
    }

    public final int getSamples() {
        return this.samples;
    }

    public final void setSamples(int i) {
        this.samples = i;
    }

    public final int getSegments() {
        return this.segments;
    }

    public final void setSegments(int i) {
        this.segments = i;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float f) {
        this.angle = f;
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public final void setIntensity(float f) {
        this.intensity = f;
    }

    public final boolean isInverted() {
        return this.inverted;
    }

    public final void setInverted(boolean z) {
        this.inverted = z;
    }

    public final BlurType getBlurType() {
        return this.blurType;
    }

    public final ShapeType getShapeType() {
        return this.shapeType;
    }

    /**
     * The enabled flag goes to NetworkUtil before the null checks run.
     */
    public BlurSettings(boolean z, BlurType blurType, float f, float f2, ShapeType shapeType, int i, int i2, float f3, float f4, boolean z2) {
        super(z);
        Intrinsics.checkNotNullParameter(blurType, "blurType");
        Intrinsics.checkNotNullParameter(shapeType, "shapeType");
        this.blurType = blurType;
        this.x = f;
        this.y = f2;
        this.shapeType = shapeType;
        this.samples = i;
        this.segments = i2;
        this.angle = f3;
        this.intensity = f4;
        this.inverted = z2;
    }

    // Each set bit in i3 replaces the matching argument with its default value.
    public BlurSettings(boolean z, BlurType blurType, float f, float f2, ShapeType shapeType, int i, int i2, float f3, float f4, boolean z2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit order follows the parameter order: 1 enabled, 2 blurType, 4 x, 8 y, 16 shapeType, 32
        // samples, 64 segments, 128 angle, 256 intensity, 512 inverted. For example, i3 = 1023
        // yields a disabled blur of type None with every number at zero.
        this((i3 & 1) != 0 ? false : z, (i3 & 2) != 0 ? BlurType.None : blurType, (i3 & 4) != 0 ? 0.0f : f, (i3 & 8) != 0 ? 0.0f : f2, (i3 & 16) != 0 ? ShapeType.None : shapeType, (i3 & 32) != 0 ? 0 : i, (i3 & 64) != 0 ? 0 : i2, (i3 & 128) != 0 ? 0.0f : f3, (i3 & 256) != 0 ? 0.0f : f4, (i3 & 512) != 0 ? false : z2);
    }
}
