package sdk.ads.core.listener;

/** Event listener of a video interstitial, told when the video has played to its end. */
public interface AppLocale extends TableSchema {
    void onVideoCompletion();
}
