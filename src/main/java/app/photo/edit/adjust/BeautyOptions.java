/*
 * Passes both flags unchanged to DualFlagBase and adds no state.
 */
package app.photo.edit.adjust;

public final class BeautyOptions extends DualFlagBase {
    public BeautyOptions(boolean flag, boolean flag2) {
        super(flag, flag2);
    }
}
