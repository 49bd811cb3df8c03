package app.main.play.baby.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import com.normetra.cameraorpcts.R;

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
import app.camera.list.PlayView;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class BabyPredictionPresenterTest {

    static final class Screen implements PlayView {
        final List<String> messages = new ArrayList<>();
        int consentAsked;
        int progress;

        @Override public void bindListeners() { consentAsked++; }
        @Override public void setBackgroundImage(String url) { }
        @Override public void setPreviewImage(String url) { }
        @Override public void setOverlayAlpha(int alpha) { }
        @Override public void openPage(String route, Map<String, String> data) { }
        @Override public void showMessage(String title) { messages.add(title); }
        @Override public void showAd() { }
        @Override public void closeAd() { }
        @Override public void showProgress() { progress++; }
        @Override public void hideProgress() { }
        @Override public void setMessage(String text) { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    }

    @Test
    public void generateAsksForBothPhotosThenForPrivacyConsentBeforeUploading() {
        Context context = RuntimeEnvironment.getApplication();
        BabyPredictionPresenter presenter = new BabyPredictionPresenter();
        Screen screen = new Screen();
        presenter.attach(screen);

        presenter.onGenerateClick();
        assertEquals(Arrays.asList(context.getString(R.string.a02)), screen.messages);

        presenter.targetPath = "/sdcard/dad.jpg";
        presenter.babyPath = "/sdcard/mum.jpg";
        presenter.onGenerateClick();
        assertEquals(1, screen.consentAsked);
        assertEquals(0, screen.progress);
    }

    @Test
    public void theFirstSlotTakesTheWidestFaceOfTheLeftHalfTheSecondOneOfTheRight() {
        FaceRecord leftSmall = face(10, 60);
        FaceRecord right = face(250, 300);
        FaceRecord leftWide = face(20, 120);
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);

        Pair<FaceRecord, FaceRecord> pair = new BabyPredictionPresenter().pickFacePair(
                RuntimeEnvironment.getApplication(), picture, Arrays.asList(leftSmall, right, leftWide));

        assertSame(leftWide, pair.getFirst());
        assertSame(right, pair.getSecond());
    }

    @Test
    public void theFirstSlotKeepsTheWidestLeftFaceWhileTheSecondStillHoldsTheFirstFace() {
        FaceRecord right = face(250, 300);
        FaceRecord leftWide = face(20, 120);
        FaceRecord leftSmall = face(10, 60);
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);

        Pair<FaceRecord, FaceRecord> pair = new BabyPredictionPresenter().pickFacePair(
                RuntimeEnvironment.getApplication(), picture, Arrays.asList(right, leftWide, leftSmall));

        assertSame(leftWide, pair.getFirst());
    }

    @Test
    public void aFaceThatCannotBeCroppedLeavesNoCropOfTheEarlierPhotos() {
        BabyPredictionPresenter presenter = new BabyPredictionPresenter();
        presenter.cropPaths.put("tPath", "/cache/earlier-dad.png");
        FaceRecord wholeWidth = face(0, 400);
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);

        presenter.pickFacePair(RuntimeEnvironment.getApplication(), picture, Arrays.asList(wholeWidth));

        assertNull(presenter.cropPaths.get("tPath"));
    }

    // a face of the detection answer on a 400x200 picture
    private static FaceRecord face(int x1, int x2) {
        return new FaceRecord(0, "male", 30, 30, 80, "", new FaceBounds(x1, 20, x2, 90), 400, 200,
                "sum", "", null, "id");
    }
}
