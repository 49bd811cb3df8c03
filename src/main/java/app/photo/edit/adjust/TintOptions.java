/*
 * Passes both flags unchanged to DualFlagBase and adds no state.
 */
package app.photo.edit.adjust;

public final class TintOptions extends DualFlagBase {
    public TintOptions(boolean flag, boolean flag2) {
        super(flag, flag2);
    }
}
