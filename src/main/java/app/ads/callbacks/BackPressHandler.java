package app.ads.callbacks;

/**
 * A child page that hears the host's back press first.
 */
public interface BackPressHandler {
    /**
     * Returns true when the page consumed the back press.
     */
    boolean onBackPressed();
}
