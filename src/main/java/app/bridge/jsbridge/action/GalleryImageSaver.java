package app.bridge.jsbridge.action;

/**
 * Saves an image the page names into the gallery; false when it could not.
 */
public interface GalleryImageSaver {
    boolean save(String url);
}
