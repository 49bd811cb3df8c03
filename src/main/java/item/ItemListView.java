/*
 * Declares a media list view's loading, empty, retry and item states with show and hide calls,
 * plus per-item add and remove.
 */
package item;

import java.util.List;

import ui.loading.overlay.OverlayHost;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;

public interface ItemListView extends OverlayHost {
	void showLoading();
	void showEmpty();
	void showItems(List<? extends MediaItem2> items);
	void showRetry();
	void hideLoading();
	void hideEmpty();
	void hideRetry();
	void refresh();
	void clear();
	void onItemAdded(MediaItem2 mediaItem);
	void onItemRemoved(MediaItem2 mediaItem);

	// The album page's members (MediaSelectPresenter): the album list and the chosen album.
	void reset();
	void showContent();
	void showGrid();
	void setItems(List<GalleryAlbum> albums);
	void select(GalleryAlbum album);
	/**
	 * Overloads onItemRemoved by parameter type; passing a GalleryAlbum picks this one over the
	 * media-item version.
	 */
	void onItemRemoved(GalleryAlbum album);
	void notifyChanged();

}
