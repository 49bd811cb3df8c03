/*
 * Declares the callbacks a face-editing screen receives: face selection and face-list changes,
 * loading state, grade and item updates, and the start, confirm and cancel of an edit. It also
 * takes on whatever OverlayHost declares.
 */
package app.camera.list;

import java.util.List;
import java.util.Map;

import app.filter.panel.TemplateItem;
import app.ads.callbacks.FaceRecord;
import ui.loading.overlay.OverlayHost;

public interface FaceEditCallback extends OverlayHost {
    void onFaceChanged(int index);
    void onLoadingChanged(boolean isLoading);
    void onGradesUpdated(int index, List<Grade> grades, FaceRecord face);
    void onItemUpdated(int index, String item);
    void onItemSelected(int index, String item);
    void onFaceEditStart();
    void onEditConfirm();
    void onEditCancel();
    void onFaceListUpdated(int selectedIndex,
                           Map<String, List<TemplateItem>> items, boolean isProcessing, List<FaceRecord> faces);
    void onFacesSelected(List<FaceRecord> list);
    void clearFaces();
}
