package app.gallery.model;

import android.content.Context;

import app.gallery.core.media.model.ImageItem;

/**
 * One video of the phone's media store: a media item with a duration in milliseconds.
 */
public class VideoItem extends ImageItem {
    public long duration;

    public VideoItem(Context context) {
        super(context);
    }

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
