package app.ui.widget.marker;

/**
 * Marker operation that also lets a panel close or refresh.
 */
public interface PanelControl extends PanelMarker {

    void close();

    void refresh();

    /** Called when the panel is hidden; a panel with nothing to do on hide need not say so. */
    default void onHide() {
    }

    /** Visibility hook (it answers nothing); does nothing unless a panel needs it. */
    default void isVisible() {
    }

}
