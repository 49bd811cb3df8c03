package item;

import java.util.List;

import ui.loading.overlay.OverlayHost;
import app.gallery.ui.album.model.MediaEntry;

/**
 * List screen that switches between loading, empty, retry and content states.
 */
public interface ItemListView extends OverlayHost {
	void showLoading();
	void showEmpty();
	void showItems(List<? extends MediaEntry> items);
	void showRetry();
	void hideLoading();
	void hideEmpty();
	void hideRetry();
	void refresh();
	void clear();
	void onItemAdded(MediaEntry mediaItem);
	void onItemRemoved(MediaEntry mediaItem);

}
