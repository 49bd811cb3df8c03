package app.age.picker.factory;

import app.avatar.function.AgeOption;

/**
 * Receives picks, save taps and dismissal from a material picker view; the picker may hold no
 * listener.
 */
public interface  TapSelectListener {
    void onSelect(AgeOption atlasImageBean);

    void onSave();

    void onDismiss();

    /** The bottom tools bar was tapped. */
    void onBottomClick();

    /** A material tab was picked. */
    void onTabSelected(AgeOption option);
}
