package common.media.store.album;

/**
 * Name of the album that camera captures are saved under (Pictures/NAME-Image, Movies/NAME-Video).
 */
public final class AlbumNames {

    private static final String ALBUM_NAME = "Camera";

    private AlbumNames() {
    }

    public static String getAlbumName() {
        return ALBUM_NAME;
    }
}
