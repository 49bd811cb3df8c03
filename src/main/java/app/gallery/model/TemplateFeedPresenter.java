package app.gallery.model;

/**
 * The ad provider a picker config carries for its screens. No caller asks it for anything yet.
 */
public interface TemplateFeedPresenter {
}
