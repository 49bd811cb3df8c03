/*
 * Declares a presenter that starts loading via load and receives messages and batch item updates.
 */
package item;

import java.util.ArrayList;

import app.gallery.model.MediaItem2;
import app.gallery.preview.AlbumListCallback;

public interface ListPresenter extends AlbumListCallback {
	void showMessage(String s);
	void updateItems(ArrayList<MediaItem2> mediaItems, int size);
	void load();
}
