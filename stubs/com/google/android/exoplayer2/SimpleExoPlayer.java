// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the Maven registry does not
// serve: it holds the item it is given and plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class SimpleExoPlayer implements Player {
    private MediaItem mediaItem;

    SimpleExoPlayer() {
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void prepare() {
    }

    public void play() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        mediaItem = null;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
