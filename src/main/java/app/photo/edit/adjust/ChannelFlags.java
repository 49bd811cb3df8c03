/*
 * Adds two mutable boolean flags, with getters and setters, on top of FlagBase, and takes no
 * defaults.
 */
package app.photo.edit.adjust;

public class ChannelFlags extends FlagBase {
    public boolean flagOne;
    public boolean flagTwo;

    public ChannelFlags(boolean dataList, boolean flagOne, boolean flagTwo) {
        // The first argument goes only to FlagBase and is not stored in this class's own fields.
        super(dataList);
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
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
