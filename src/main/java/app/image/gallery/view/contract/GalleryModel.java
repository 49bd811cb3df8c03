/*
 * Model contract: loads items by picker mode and album id, exposes items, selection and albums,
 * removes by path, and opens a viewer that answers through ViewerCallback.
 */
package app.image.gallery.view.contract;

import java.util.List;

import app.gallery.model.PickerMode;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;

public interface GalleryModel {
    void loadItems(PickerMode folder, long albumId);
    List<MediaItem2> getMediaItems();
    List<MediaItem2> getSelected();
    List<GalleryAlbum> getMediaList();
    void removeItem(String path);
    void openViewer(String path, ViewerCallback callback);
}
