/*
 * Extends FlagBase with three mutable boolean flags, and the mask constructor lets any of the four
 * constructor booleans default to false.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ToneFlags extends FlagBase {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;

    /**
     * Parameter names are shifted against the fields: flagOne goes to FlagBase, and flagTwo,
     * flagThree and flagFour fill fields flagOne, flagTwo and flagThree.
     */
    public ToneFlags(boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour) {
        super(flagOne);
        this.flagOne = flagTwo;
        this.flagTwo = flagThree;
        this.flagThree = flagFour;
    }

    /**
     * Bits 1, 2, 4 and 8 of i2 default the four arguments in order, so i2 = 15 yields
     * ToneFlags(false, false, false, false).
     */
    public /* synthetic */ ToneFlags(boolean z, boolean z2, boolean z3, boolean z4, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? false : z, (i2 & 2) != 0 ? false : z2, (i2 & 4) != 0 ? false : z3, (i2 & 8) != 0 ? false : z4);
    }

    public final void setFlagOne(boolean z) {
        this.flagOne = z;
    }

    public final void setFlagTwo(boolean z) {
        this.flagTwo = z;
    }

    public final boolean getFlagThree() {
        return this.flagThree;
    }

    public final void setFlagThree(boolean z) {
        this.flagThree = z;
    }

    /**
     * Returns field flagTwo; the class has no getFlagTwo, so this is the only getter for that
     * field.
     */
    public final boolean getComboData() {
        return this.flagTwo;
    }

    public final boolean getFlagOne() {
        return this.flagOne;
    }
}
