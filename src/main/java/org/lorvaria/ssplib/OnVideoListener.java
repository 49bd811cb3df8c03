package org.lorvaria.ssplib;

/**
 * Progress and controls of a video ad, as {@link MediaView} plays it.
 */
public interface OnVideoListener {
    void onVideoStart();

    void onVideoOneQuarter();

    void onVideoMiddle();

    void onVideoThreeQuarter();

    void onVideoComplete();

    void onVideoPause();

    void onVideoReplay();

    void onVideoMute();

    void onVideoUnMute();

    void onVideoClick();
}
