/*
 * Adds gradeFlag to the three tone flags it passes up to ToneFlags. The fourth ToneFlags argument
 * is always supplied as false with mask 8, so callers never set that value.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GradeOptions extends ToneFlags {
    public boolean gradeFlag;

    public GradeOptions(boolean flag, boolean flag2, boolean flag3, boolean gradeFlag) {
        super(flag, flag2, flag3, false, 8, null);
        this.gradeFlag = gradeFlag;
    }

    /**
     * Bits 1, 2, 4 and 8 of i reset flag, flag2, flag3 and gradeFlag to false; a mask of 15 resets
     * all four.
     */
    public GradeOptions(boolean flag, boolean flag2, boolean flag3, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : flag, (i & 2) != 0 ? false : flag2, (i & 4) != 0 ? false : flag3, (i & 8) != 0 ? false : z);
    }

    public final void setGradeFlag(boolean z) {
        this.gradeFlag = z;
    }

    public final boolean isGradeFlag() {
        return this.gradeFlag;
    }
}
