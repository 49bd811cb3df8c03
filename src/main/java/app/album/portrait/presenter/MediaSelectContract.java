package app.album.portrait.presenter;

/**
 * The album picker page's presenter as its host drives it: the page's start/resume/pause, the
 * first load, a reload, and the album chosen in the album list by index.
 */
public interface MediaSelectContract {
    void onStart();

    void onResume();

    void onPause();

    void init();

    void refresh();

    void onBucketChanged(int bucketId);
}
