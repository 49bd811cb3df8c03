/*
 * Actions a rotation panel sends its presenter: rotate left or right or by degrees, scroll begin
 * and finish, and the angle-display listener.
 */
package app.rotate.listener;

import app.ui.widget.marker.PanelControl;
import app.view.image.rotate.RotateController;

public interface RotatePresenter extends PanelControl {


    void rotateLeft();

    void rotateRight();

    void rotateBy(float degrees);

    void onScrollBegin();

    void onScrollFinish();

    void setDisplayParams(RotateController.RotateListener listener);
}
