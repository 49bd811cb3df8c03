package app.gallery.model;

/**
 * The screen that hosts a picker; asked first when the picker is left.
 */
public interface PickerHost {

    /** True when the host closed the picker itself. */
    Boolean dismiss();
}
