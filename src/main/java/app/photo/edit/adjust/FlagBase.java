/*
 * Holds one public mutable boolean that every subclass inherits, read through isFlag and written
 * through setFlag.
 */
package app.photo.edit.adjust;

public class FlagBase {
    public boolean flag;

    public FlagBase(boolean flag) {
        this.flag = flag;
    }

    public final void setFlag(boolean z) {
        this.flag = z;
    }

    public final boolean isFlag() {
        return this.flag;
    }
}
