package app.settings.store;

/**
 * App switches of the material lists.
 */
public final class MaterialListConfig {

    private MaterialListConfig() {
    }

    /**
     * Whether the mask list offers the "Gallery" entry (a picture of the user's own as mask).
     * Nothing in the app turns it off, so it is always offered.
     */
    public static boolean isGalleryEnabled() {
        return true;
    }
}
