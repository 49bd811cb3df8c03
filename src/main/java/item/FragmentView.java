/*
 * Declares what a list screen must provide: its activity, the list, messages, and updates to media
 * items.
 */
package item;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem2;
import app.gallery.preview.AlbumListCallback;

public interface FragmentView extends AlbumListCallback {
	Activity getActivity();

	/**
	 * Items are typed Object, so one list can hold rows of any kind.
	 */
	void showList(List<Object> allItems);

	void showMessage(String s);

	void updateItems(ArrayList<MediaItem2> mediaItems, int size);

	void hideEmpty();

	void updateItem(MediaItem2 mediaItem, int i);
}
