package app.stats;

/**
 * Told how the download of one config file ended.
 */
public interface Callback2 {
    void onCompleted();

    void onFailed();
}
