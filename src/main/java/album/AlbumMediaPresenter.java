package album;

/**
 * Layout ids of the album picker's selected-media row.
 */
public final class AlbumMediaPresenter {
    public static final int adapter_selected_album_media = R.layout.adapter_selected_album_media;

    private AlbumMediaPresenter() {
    }
}
