package app.wallpaper.preview;

import android.graphics.Rect;

public interface BoundsProvider {
    Rect getStartBounds();
    Rect getEndBounds();
}
