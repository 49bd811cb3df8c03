/*
 * Closed set of album display modes, each a stateless singleton subclass reached through its
 * INSTANCE field, so a mode can be compared by identity or equality.
 */
package app.gallery.preview;

public abstract class AlbumMode {
    public static final class DefaultMode extends AlbumMode {
        public static final DefaultMode INSTANCE = new DefaultMode();
    }

    public static final class LocalizedMode extends AlbumMode {
        public static final LocalizedMode INSTANCE = new LocalizedMode();
    }

    public static final class RecentMode extends AlbumMode {
        public static final RecentMode INSTANCE = new RecentMode();
    }
}
