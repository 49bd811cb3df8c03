package app.ui.widget.marker;

/**
 * Marker operation that also lets a panel close or refresh.
 */
public interface PanelControl extends PanelMarker {

    void close();

    void refresh();

    void onHide();

    void isVisible();

}
