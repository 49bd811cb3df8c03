package app.gallery.model;

/**
 * The screen that hosts a picker. Leaving the picker or pressing back asks it to dismiss what it
 * shows; true means it did.
 */
public interface PickerHost {
    boolean dismiss();
}
