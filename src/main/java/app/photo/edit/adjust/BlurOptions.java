/*
 * Holds blur-tool settings: the inherited flag plus eight independent public booleans, blurFlag1
 * through blurFlag8. Values are set by the nine-argument constructor and can change later through
 * the public fields or the accessor methods.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlurOptions extends FlagBase {
    public boolean blurFlag1;
    public boolean blurFlag2;
    public boolean blurFlag3;
    public boolean blurFlag4;
    public boolean blurFlag5;
    public boolean blurFlag6;
    public boolean blurFlag7;
    public boolean blurFlag8;

    /**
     * Arguments map one-to-one onto fields in the order given, with the first going to FlagBase.
     */
    public BlurOptions(boolean flag, boolean blurFlag1, boolean blurFlag2, boolean blurFlag3, boolean blurFlag4, boolean blurFlag5, boolean blurFlag6, boolean blurFlag7, boolean blurFlag8) {
        super(flag);
        this.blurFlag1 = blurFlag1;
        this.blurFlag2 = blurFlag2;
        this.blurFlag3 = blurFlag3;
        this.blurFlag4 = blurFlag4;
        this.blurFlag5 = blurFlag5;
        this.blurFlag6 = blurFlag6;
        this.blurFlag7 = blurFlag7;
        this.blurFlag8 = blurFlag8;
    }

    /**
     * Bit 1 of i resets flag, and bits 2 through 256 reset blurFlag1 through blurFlag8 to false,
     * in order. A mask of 511 sets all nine bits, which gives the all-false BlurOptions that
     * ImageEditState uses as its default. For example, i = 6 forces blurFlag1 and blurFlag2 to
     * false and keeps the other seven arguments as passed.
     */
    public BlurOptions(boolean flag, boolean blurFlag1, boolean blurFlag2, boolean blurFlag3, boolean blurFlag4, boolean blurFlag5, boolean blurFlag6, boolean blurFlag7, boolean blurFlag8, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : flag, (i & 2) != 0 ? false : blurFlag1, (i & 4) != 0 ? false : blurFlag2, (i & 8) != 0 ? false : blurFlag3, (i & 16) != 0 ? false : blurFlag4, (i & 32) != 0 ? false : blurFlag5, (i & 64) != 0 ? false : blurFlag6, (i & 128) != 0 ? false : blurFlag7, (i & 256) != 0 ? false : blurFlag8);
    }

    /**
     * Accessors are plain field reads and writes with no checks or side effects, so writing a
     * public field directly has exactly the same effect.
     */
    public final void setBlurFlag1(boolean z) {
        this.blurFlag1 = z;
    }

    public final boolean getBlurFlag1() {
        return this.blurFlag1;
    }

    public final void setBlurFlag2(boolean z) {
        this.blurFlag2 = z;
    }

    public final boolean getBlurFlag2() {
        return this.blurFlag2;
    }

    public final void setBlurFlag3(boolean z) {
        this.blurFlag3 = z;
    }

    public final boolean getBlurFlag3() {
        return this.blurFlag3;
    }

    public final void setBlurFlag4(boolean z) {
        this.blurFlag4 = z;
    }

    public final boolean getBlurFlag4() {
        return this.blurFlag4;
    }

    public final void setBlurFlag5(boolean z) {
        this.blurFlag5 = z;
    }

    public final boolean getBlurFlag5() {
        return this.blurFlag5;
    }

    public final void setBlurFlag6(boolean z) {
        this.blurFlag6 = z;
    }

    public final boolean getBlurFlag6() {
        return this.blurFlag6;
    }

    public final void setBlurFlag7(boolean z) {
        this.blurFlag7 = z;
    }

    public final boolean getBlurFlag7() {
        return this.blurFlag7;
    }

    public final boolean getBlurFlag8() {
        return this.blurFlag8;
    }
}
