package app.ui.widget.marker;

// marker
public interface PanelMarker {

}
