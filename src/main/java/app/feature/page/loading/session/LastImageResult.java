package app.feature.page.loading.session;

/**
 * Process-wide record of the id of the image result made last (set by each new ImageResult).
 */
public final class LastImageResult {
    public static String lastId;

    private LastImageResult() {
    }
}
