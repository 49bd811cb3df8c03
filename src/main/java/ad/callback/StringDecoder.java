/*
 * Callbacks for the stages of video ad playback: load, start, completion, pause and resume.
 */
package ad.callback;

public interface StringDecoder {
    void onVideoLoad();

    void onVideoAdStartPlay();

    void onVideoAdComplete();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();
}
