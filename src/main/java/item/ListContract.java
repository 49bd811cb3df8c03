/*
 * Declares a minimal list view: show media items, show a message, and apply a batch update with a
 * size.
 */
package item;

import java.util.ArrayList;
import java.util.List;

import ui.loading.overlay.OverlayHost;
import app.gallery.model.MediaItem2;

public interface ListContract extends OverlayHost {
	void showItems(List<? extends MediaItem2> items);
	void showMessage(String string);
	void updateItems(ArrayList<MediaItem2> cleanItems, int size);


}
