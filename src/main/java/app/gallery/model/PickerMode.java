/*
 * Names eight picker modes; ordinals follow declaration order, starting at PHOTO.
 */
package app.gallery.model;

public enum PickerMode {
    PHOTO,
    ALBUMSET,
    ALBUMITEM,
    ALL,
    RECENTPHOTOS,
    ALBUMEPICTURE,
    ALLPHOTOS,
    VIDEO;

    private PickerMode() {
    }
}
