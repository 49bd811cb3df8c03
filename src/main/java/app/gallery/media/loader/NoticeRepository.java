package app.gallery.media.loader;

import java.util.List;

import app.gallery.model.MediaItem2;
import app.gallery.model.MediaItem3;
import app.gallery.model.PickerMode;
import app.image.gallery.view.contract.GalleryModel;
import app.image.gallery.view.contract.ViewerCallback;

/**
 * Thin adapter that passes every call straight to the MediaGalleryLoader singleton, so all state
 * is shared with other users of that loader.
 */
public final class NoticeRepository implements GalleryModel {
    public final MediaGalleryLoader dataManager = MediaGalleryLoader.getInstance();

    @Override
    public void addToAlbum(PickerMode pickerMode, long value) {
        // The picker mode and value are forwarded unchanged; no checks happen here.
        this.dataManager.addAlbumItem(pickerMode, value);
    }

    @Override
    public List<MediaItem2> getAlbumPictures() {
        // Returns the loader's list as is; callers see later changes the loader makes.
        List<MediaItem2> albumPictureList = this.dataManager.getAlbumPictureList();
        return albumPictureList;
    }

    @Override
    public List<MediaItem3> getPhotoPickAlbumItems() {
        List<MediaItem3> photoPickAlbumItemList = this.dataManager.getPhotoPickAlbumItemList();
        return photoPickAlbumItemList;
    }

    @Override
    public List<MediaItem2> getNewPhotos() {
        List<MediaItem2> newPhotosList = this.dataManager.getNewPhotosList();
        return newPhotosList;
    }

    @Override
    public void registerListener(String bucketName, ViewerCallback listener) {
        // Listeners are keyed by bucket name in the loader.
        this.dataManager.registerListener(bucketName, listener);
    }

    @Override
    public void removeAlbumItem(String uri) {
        this.dataManager.removeAlbumItem(uri);
    }
}
