/*
 * Controller contract that loads media and exposes its paired GalleryView and GalleryModel.
 */
package app.image.gallery.view.contract;

public interface GalleryController {
    int getCount();
    void loadMedia();
    GalleryView getView();
    GalleryModel getModel();
    void close();
    void refreshTitle();
}
