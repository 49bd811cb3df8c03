/*
 * Marker contract for the start of drawing and its updates, each with an integer mode, plus a
 * picked media item.
 */
package app.rotate.listener;

import app.gallery.model.MediaItem2;
import app.ui.widget.marker.PanelMarker;

public interface DrawListener extends PanelMarker {


    void onDrawUpdate(int x, float ratio, int mode);


    void onDrawBegin(int mode);


    void onMediaPicked(MediaItem2 media);
}
