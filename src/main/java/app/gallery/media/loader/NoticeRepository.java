/*
 * Adapts the gallery model interface onto the shared MediaGalleryLoader singleton: each method
 * forwards to one loader call and returns its result unchanged, so all state lives in the loader.
 * A caller requests media with loadItems and then reads albums, pictures and recent photos through
 * the getters, while openViewer and removeItem register and drop observers by key.
 */
package app.gallery.media.loader;

import java.util.List;

import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.PickerMode;
import app.image.gallery.view.contract.GalleryModel;
import app.image.gallery.view.contract.ViewerCallback;

public final class NoticeRepository implements GalleryModel {
    /**
     * Taken from the loader singleton when the object is built, so every instance of this class
     * shares the same loader state.
     */
    public final MediaGalleryLoader dataManager = MediaGalleryLoader.getInstance();

    @Override
    public void loadItems(PickerMode pickerMode, long value) {
        this.dataManager.requestMedia(pickerMode, value);
    }

    @Override
    public List<MediaItem2> getMediaItems() {
        List<MediaItem2> albumPictureList = this.dataManager.getAlbumPictures();
        return albumPictureList;
    }

    @Override
    public List<GalleryAlbum> getMediaList() {
        List<GalleryAlbum> photoPickAlbumItemList = this.dataManager.copyAlbumSets();
        return photoPickAlbumItemList;
    }

    @Override
    public List<MediaItem2> getSelected() {
        List<MediaItem2> newPhotosList = this.dataManager.copyRecentPhotos();
        return newPhotosList;
    }

    @Override
    public void openViewer(String bucketName, ViewerCallback listener) {
        this.dataManager.addObserver(bucketName, listener);
    }

    @Override
    public void removeItem(String uri) {
        this.dataManager.removeObserver(uri);
    }
}
