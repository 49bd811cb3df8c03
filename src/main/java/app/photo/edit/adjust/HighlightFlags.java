/*
 * Extends FlagBase with two mutable boolean flags, and the mask constructor lets any of the three
 * constructor booleans default to false.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HighlightFlags extends FlagBase {
    public boolean flagOne;
    public boolean flagTwo;

    /**
     * Parameter names are shifted against the fields: flagOne goes to FlagBase, flagTwo is stored
     * in field flagOne, and flagThree in field flagTwo.
     */
    public HighlightFlags(boolean flagOne, boolean flagTwo, boolean flagThree) {
        super(flagOne);
        this.flagOne = flagTwo;
        this.flagTwo = flagThree;
    }

    /**
     * Each set bit of i2 (1, 2, 4) swaps the matching argument for false, so i2 = 7 yields
     * HighlightFlags(false, false, false).
     */
    public /* synthetic */ HighlightFlags(boolean z, boolean z2, boolean z3, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? false : z, (i2 & 2) != 0 ? false : z2, (i2 & 4) != 0 ? false : z3);
    }

    public final void setFlagTwo(boolean z) {
        this.flagTwo = z;
    }

    public final boolean getFlagTwo() {
        return this.flagTwo;
    }

    public final void setFlagOne(boolean z) {
        this.flagOne = z;
    }

    public final boolean getFlagOne() {
        return this.flagOne;
    }
}
