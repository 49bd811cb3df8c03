/*
 * View contract exposing the shown items and path lookup, refreshing and clearing, the loading
 * state and a ToggleListener hook.
 */
package app.image.gallery.view.contract;

import java.util.List;

import app.gallery.model.MediaItem2;

public interface GalleryView {
    int getItemCount();
    void refresh();
    void hideLoading();
    void clearView();
    void setToggleListener(ToggleListener listener);
    List<MediaItem2> getItems();
    boolean containsPath(final String path);
}
