/*
 * A DualFlagBase with no state of its own; both booleans go straight to the superclass.
 */
package app.photo.edit.adjust;

public final class SaturationSettings extends DualFlagBase {
    public SaturationSettings(boolean first, boolean second) {
        super(first, second);
    }
}
