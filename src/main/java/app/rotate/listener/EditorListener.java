/*
 * Panel control contract for an edit run: start, end, cancel, step changes and completion, percent
 * progress, and the rotation parameters it receives and returns.
 */
package app.rotate.listener;

import app.rotate.model.RotateParams;
import app.ui.widget.marker.PanelControl;

public interface EditorListener extends PanelControl {

    void onStart();


    void onEnd();


    void onCancel();


    void onStepChanged(int step);

    void onStepFinished();


    void onProgress(int percent);


    void onParamsChanged(RotateParams params);

    RotateParams getParams();
}
