package album;

/**
 * Layout ids of the album picker's rows (selected media, album list).
 */
public final class AlbumMediaPresenter {
    public static final int adapter_selected_album_media = R.layout.adapter_selected_album_media;
    public static final int album_list_item = R.layout.album_list_item;
    public static final int fragment_preview_item = R.layout.fragment_preview_item;

    private AlbumMediaPresenter() {
    }
}
