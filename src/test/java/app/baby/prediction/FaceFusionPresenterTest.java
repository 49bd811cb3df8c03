package app.baby.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FaceBounds;
import app.camera.list.FaceEditCallback;
import app.camera.list.Grade;
import app.camera.list.MultiFace;
import app.filter.panel.TemplateItem;

@RunWith(RobolectricTestRunner.class)
public class FaceFusionPresenterTest {

    static final class Screen implements FaceEditCallback {
        final List<String> calls = new ArrayList<>();
        List<Grade> grades;

        @Override public void onFaceChanged(int index) { calls.add("error " + index); }
        @Override public void onLoadingChanged(boolean isLoading) { }
        @Override public void onGradesUpdated(int index, List<Grade> grades, FaceRecord face) {
            this.grades = grades;
            calls.add("grades " + index);
        }
        @Override public void onItemUpdated(int index, String item) { calls.add("dialog " + index + " " + item); }
        @Override public void onItemSelected(int index, String item) { calls.add("fail " + index); }
        @Override public void onFaceEditStart() { calls.add("buttons"); }
        @Override public void onEditConfirm() { calls.add("done"); }
        @Override public void onEditCancel() { }
        @Override public void onFaceListUpdated(int selectedIndex, Map<String, List<TemplateItem>> items,
                                                boolean isProcessing, List<FaceRecord> faces) { }
        @Override public void onFacesSelected(List<FaceRecord> list) { calls.add("choose " + list.size()); }
        @Override public void clearFaces() { calls.add("no faces"); }
        @Override public void showAd() { }
        @Override public void closeAd() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void setMessage(String text) { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    }

    @Test
    public void aMaleFaceGetsTheMaleAgeOptionsAndAFailedReviewTheErrorDialog() {
        FaceFusionPresenter presenter = new FaceFusionPresenter();
        Screen screen = new Screen();
        presenter.detach(screen);
        presenter.fusionType = "old_fusion";
        Grade old = new Grade("1", "60", "", "", "", true);
        presenter.oneFaces.add(old);
        presenter.zeroFaces.add(new Grade("2", "60", "", "", "", false));

        presenter.showFaces(Arrays.asList(face("male")));
        assertEquals(Arrays.asList(old), screen.grades);
        assertSame(old, presenter.getGrade("60"));

        presenter.errorCode = 7;
        presenter.errorMessage = "busy";
        presenter.handleResult(-2);
        assertEquals(Arrays.asList("grades 1", "buttons", "dialog 7 busy"), screen.calls);
    }

    @Test
    public void templateFacesArePairedWithDetectedFacesOfTheSameGender() throws Exception {
        FaceTemplateGenerator generator = new FaceTemplateGenerator();
        JSONArray out = new JSONArray();
        generator.buildFaceMapping(out, Arrays.asList(face("female"), face("male")),
                new ArrayList<>(Arrays.asList(new MultiFace("t", 1, "him"), new MultiFace("t", 2, "her"))));

        assertEquals(2, out.length());
        for (int i = 0; i < 2; i++) {
            String id = out.getJSONObject(i).getString("templateFaceId");
            int x1 = out.getJSONObject(i).getJSONObject("faceLocation").getInt("x1");
            assertEquals(id.equals("him") ? 200 : 10, x1);
        }
    }

    private static FaceRecord face(String gender) {
        int x = gender.equals("male") ? 200 : 10;
        return new FaceRecord(0, gender, 30, 30, 80, "", new FaceBounds(x, 20, x + 50, 90), 400, 200,
                "sum", "", null, "id");
    }
}
