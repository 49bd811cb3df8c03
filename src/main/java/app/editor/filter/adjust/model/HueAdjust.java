/*
 * A hue adjustment whose on/off flag and amount are kept by AmountBlur.
 */
package app.editor.filter.adjust.model;

public final class HueAdjust extends AmountBlur {

    public HueAdjust(boolean enable, float amount) {
        super(enable, amount);
    }
}
