package ad.callback;

/**
 * Download and install progress, each keyed by the same url string.
 */
public interface AdInstallListener {
    void onDownloadStart(String url);
    void onDownloadFinish(String url);
    void onInstallStart(String url);
    void onInstallFinish(String url);

    /** A download that failed; listeners that only follow finished steps keep this. */
    default void onDownloadFailed(String url) {
    }
}
