/*
 * Adds a second mutable flag beside FlagBase's flag. Five option classes extend it without adding
 * any state.
 */
package app.photo.edit.adjust;

public class DualFlagBase extends FlagBase {
    public boolean secondFlag;

    public DualFlagBase(boolean flag, boolean secondFlag) {
        super(flag);
        this.secondFlag = secondFlag;
    }

    public final void setSecondFlag(boolean z) {
        this.secondFlag = z;
    }

    public final boolean isSecondFlag() {
        return this.secondFlag;
    }
}
