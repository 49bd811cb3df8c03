package item;

import java.util.ArrayList;

import app.gallery.ui.album.model.MediaItem;
import app.gallery.preview.AlbumListCallback;

/**
 * Receives view events and starts loading through load.
 */
public interface ListPresenter extends AlbumListCallback {
	void showMessage(String s);
	void updateItems(ArrayList<MediaItem> mediaItems, int size);
	void load();
}
