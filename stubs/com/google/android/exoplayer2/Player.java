// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the Maven registry does not
// serve: a player's lifecycle only; it decodes and renders nothing.
package com.google.android.exoplayer2;

public interface Player {

    void stop();

    void release();
}
