/*
 * Holds a fit configuration as three enum choices and gives it value semantics through equals,
 * hashCode and toString. DEFAULT centers on both axes with aspectFillInside.
 */
package app.graphics.curve.geom;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fit configuration: horizontal and vertical alignment plus scale mode.
 */
public final class FitConfig {

    /**
     * This is a shared instance whose fields are public and writable, so assigning to them changes
     * the default for every caller that holds this reference.
     */
    public static final  FitConfig DEFAULT = new FitConfig(HorizontalAlign.center, VerticalAlign.center, ScaleMode.aspectFillInside);

    public HorizontalAlign hAlign;

    public VerticalAlign vAlign;

    public ScaleMode scaleMode;

    static {
        new FitConfig(HorizontalAlign.center, VerticalAlign.center, ScaleMode.aspectFillOutside);
        new FitConfig(HorizontalAlign.left, VerticalAlign.top, ScaleMode.stretchFill);
        new FitConfig(HorizontalAlign.center, VerticalAlign.center, ScaleMode.none);
    }

    /**
     * Null is rejected for every argument, so the fields start non-null and hashCode can
     * dereference them; the fields stay public, and this constructor is the only place the check
     * runs.
     */
    public FitConfig(HorizontalAlign hAlign, VerticalAlign vAlign, ScaleMode scaleMode) {
        Intrinsics.checkNotNullParameter(hAlign, "hAlign");
        Intrinsics.checkNotNullParameter(vAlign, "vAlign");
        Intrinsics.checkNotNullParameter(scaleMode, "scaleMode");
        this.hAlign = hAlign;
        this.vAlign = vAlign;
        this.scaleMode = scaleMode;
    }

    public final VerticalAlign getVAlign() {
        return this.vAlign;
    }

    public final HorizontalAlign getHAlign() {
        return this.hAlign;
    }

    public final ScaleMode getScaleMode() {
        return this.scaleMode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FitConfig)) {
            return false;
        }
        FitConfig fitConfig = (FitConfig) o;
        if (this.hAlign != fitConfig.hAlign) {
            return false;
        }
        if (this.vAlign != fitConfig.vAlign) {
            return false;
        }
        return this.scaleMode == fitConfig.scaleMode;
    }

    /**
     * Combines the three enum hashes with the usual multiplier 31; enum hash codes are
     * identity-based, so the value can differ between JVM runs and should not be stored.
     */
    public int hashCode() {
        return (((this.hAlign.hashCode() * 31) + this.vAlign.hashCode()) * 31) + this.scaleMode.hashCode();
    }

    public String toString() {
        return "FitConfig(hAlign=" + this.hAlign + ", vAlign=" + this.vAlign + ", scaleMode=" + this.scaleMode + ')';
    }
}
