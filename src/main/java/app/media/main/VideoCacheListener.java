package app.media.main;

import java.io.File;

/**
 * Told how much of a video the proxy cache ({@link VideoProxyCache}) holds: the cache file, the
 * original url and the part cached, in percent.
 */
public interface VideoCacheListener {
    void onCached(File file, String url, int percent);
}
