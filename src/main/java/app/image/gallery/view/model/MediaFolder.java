package app.image.gallery.view.model;

/**
 * A media folder handed to a gallery model and its viewer callback. The contracts only pass it
 * along; no caller reads anything from it yet.
 */
public class MediaFolder {
}
