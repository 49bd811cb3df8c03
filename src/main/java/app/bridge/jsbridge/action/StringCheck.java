package app.bridge.jsbridge.action;

/**
 * Saves an image the page names (a web address or a local uri) for the hosting web screen to share;
 * false when it could not.
 */
public interface StringCheck {
    boolean saveFromUrl(String imageUrl);

    boolean saveFromLocal(String localUri);
}
