package app.cache.hash.util.api;

/**
 * Gives the hash under which a cache entry (a file or a directory below a prefix) is kept.
 */
public interface KeyHashable {
    int keyHash(String prefix, String path, boolean directory);

    int keyHash(int indexId, String prefix, String path, boolean directory);
}
