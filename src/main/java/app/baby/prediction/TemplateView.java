/*
 * Screen contract: show and hide progress and messages, show faces, update template faces, set a
 * preview with source path and rotation, and look up template ids and grades.
 */
package app.baby.prediction;

import android.graphics.Bitmap;

import java.util.List;

import app.camera.list.Grade;
import app.ads.callbacks.FaceRecord;

public interface TemplateView {

    void showProgress();

    void showMessage(String message);

    void showFaces(List<FaceRecord> faceList);

    void updateFace(String template, boolean faceVisibility, boolean needBlur);

    void setPreview(Bitmap bitmap, String originPath, int originRotation);

    List<String> getTemplateIds();

    Grade getGrade(String id);

    void hideProgress();
}
