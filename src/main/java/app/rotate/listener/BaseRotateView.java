/*
 * Declares a panel that can be shown, hidden or dismissed, given an integer level and value, and
 * attached to a filter presenter.
 */
package app.rotate.listener;

import app.editor.image.module.filter.FilterContract;
import app.ui.widget.marker.PanelControl;

public interface BaseRotateView extends PanelControl {

    void show();


    void hide();

    void setLevel(int level);


    void setValue(int value);


    void dismiss();


    void setPresenter(FilterContract.Presenter presenter);
}
