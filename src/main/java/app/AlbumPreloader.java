package app;

import java.util.ArrayList;
import java.util.List;

import app.context.core.AppContextHolder;
import media.model.Album;
import media.model.AlbumManager;
import media.model.Media;

/**
 * Reads the device's photo albums ahead of the media picker that the new-user guide opens, so the
 * picker's first page is ready sooner (preload runs off the main thread).
 */
public final class AlbumPreloader {

    private static final AlbumPreloader INSTANCE = new AlbumPreloader();

    private volatile List<Album<? extends Media>> albums = new ArrayList<>();

    private AlbumPreloader() {
    }

    public static AlbumPreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        albums = AlbumManager.loadLocal(AppContextHolder.getContext());
    }

    /** The albums the last preload read (empty before any). */
    public List<Album<? extends Media>> getAlbums() {
        return albums;
    }
}
