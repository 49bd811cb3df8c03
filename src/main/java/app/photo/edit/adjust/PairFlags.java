/*
 * Holds two booleans read through getters, and the mask constructor lets either one default to
 * false.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PairFlags {
    /**
     * No setters exist; the public fields are the only way to change a value after construction.
     */
    public boolean first;
    public boolean second;

    public PairFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Bit 1 of i2 forces first to false and bit 2 forces second, so i2 = 3 gives PairFlags(false,
     * false).
     */
    public /* synthetic */ PairFlags(boolean z, boolean z2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? false : z, (i2 & 2) != 0 ? false : z2);
    }

    public final boolean getSecond() {
        return this.second;
    }

    public final boolean getFirst() {
        return this.first;
    }
}
