/*
 * Marker contract for text changes, given as text with its font, and for clearing.
 */
package app.rotate.listener;

import app.ui.widget.marker.PanelMarker;

public interface TextListener extends PanelMarker {


    void onTextChanged(String text, String font);


    void onTextClear();
}
