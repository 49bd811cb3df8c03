package app.stats;

/**
 * Told how the download of one config file ended.
 */
public interface ConfigDownloadCallback {
    void onCompleted();

    void onFailed();
}
