package app.wallpaper.preview;

import android.graphics.Rect;

public interface BoundsProvider {
    Rect getStartBounds();
    Rect getEndBounds();

    /** The screen bounds of the wallpaper's container, where a touch counts as region 1. */
    Rect getContainerBounds();

    /** The screen bounds of the preview, where a touch counts as region 2. */
    Rect getPreviewBounds();
}
