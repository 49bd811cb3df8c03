/*
 * Passes three flags unchanged to ChannelFlags and adds no state.
 */
package app.photo.edit.adjust;

public final class NoiseOptions extends ChannelFlags {
    public NoiseOptions(boolean flag, boolean flag2, boolean flag3) {
        super(flag, flag2, flag3);
    }
}
