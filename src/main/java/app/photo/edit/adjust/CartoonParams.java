/*
 * Pairs the inherited flag with its own secondFlag. Because it extends FlagBase directly, it is
 * not a DualFlagBase even though it has the same fields.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CartoonParams extends FlagBase {
    public boolean secondFlag;

    public CartoonParams(boolean flag, boolean secondFlag) {
        super(flag);
        this.secondFlag = secondFlag;
    }

    /**
     * Bit 1 of i forces flag to false and bit 2 forces secondFlag to false; ImageEditState passes
     * 3 to get both false.
     */
    public CartoonParams(boolean flag, boolean secondFlag, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : flag, (i & 2) != 0 ? false : secondFlag);
    }

    public final void setSecondFlag(boolean z) {
        this.secondFlag = z;
    }

    public final boolean isSecondFlag() {
        return this.secondFlag;
    }
}
