// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the Maven registry does not
// serve: a media item is the uri it was made from.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    private final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
