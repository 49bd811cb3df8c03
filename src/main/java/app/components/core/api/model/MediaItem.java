package app.components.core.api.model;

/**
 * A picked media item: its file path (may be empty) and its content uri.
 */
public final class MediaItem {
    private final String path;
    private final String uri;

    public MediaItem(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
