package app.facevalue.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FaceBounds;
import app.ads.callbacks.ServiceLocator;
import com.normetra.cameraorpcts.R;

@RunWith(RobolectricTestRunner.class)
public class FaceValueTranslatorTest {

    static final class Recorder implements FaceValueCallback {
        int starts;
        int errors;
        int code;
        String message;
        String image = "unset";

        @Override public void onStart() { starts++; }
        @Override public void onError(String errorStage, int errorCode, String errorMessage) {
            errors++;
            image = errorStage;
            code = errorCode;
            message = errorMessage;
        }
        @Override public void onImageSaved(String imagePath) { }
    }

    static FaceRecord face(int left, int right, String checksum) {
        return new FaceRecord(20, "male", 80, 1, 80, "", new FaceBounds(0, 0, 1, 1), left, right,
                checksum, "", null, "");
    }

    @Test
    public void anUnknownStyleIsTheMagicFaceTranslator() {
        assertTrue(StyleFactory.create("no such style") instanceof ExtraFaceValueFragment);
    }

    @Test
    public void aRequestWithoutPictureFailsAtOnceWithTheGenericMessage() {
        Context context = RuntimeEnvironment.getApplication();
        FaceFusionTranslator translator = new FaceFusionTranslator();
        translator.setContext(context);
        translator.setRequest(new PreviewConfig());
        Recorder recorder = new Recorder();
        translator.setCallback(recorder);

        translator.start();

        assertEquals(0, recorder.starts);
        assertEquals(1, recorder.errors);
        assertEquals(-1003, recorder.code);
        assertEquals("", recorder.image);
        assertEquals(context.getString(R.string.detect_failed), recorder.message);
    }

    @Test
    public void theFaceScoreNeedsBothPictureAndType() {
        // The app start registers the cache7 result provider; this checks the translator alone.
        ServiceLocator.effectProvider = null;
        FaceValueFragment translator = new FaceValueFragment();
        translator.setContext(RuntimeEnvironment.getApplication());
        PreviewConfig config = new PreviewConfig();
        config.setHint("/sdcard/face.jpg");
        translator.setRequest(config);
        Recorder recorder = new Recorder();
        translator.setCallback(recorder);

        translator.start();
        ShadowLooper.idleMainLooper();

        assertEquals(0, recorder.starts);
        assertEquals(-1003, recorder.code);
        // with no recognised text the picture itself is reported
        assertEquals("/sdcard/face.jpg", recorder.image);
    }

    @Test
    public void aServerMessageIsShownAndAFinishedTranslatorStaysQuiet() {
        GenderStyle translator = new GenderStyle();
        translator.setContext(RuntimeEnvironment.getApplication());
        translator.setErrorCode(40001);
        translator.setErrorMessage("too many requests");
        assertEquals("too many requests", translator.getErrorText());
        translator.setErrorCode(0);
        assertNull(translator.getErrorText());

        Recorder recorder = new Recorder();
        translator.setCallback(recorder);
        translator.close();
        translator.deliverFallback();
        assertEquals(0, recorder.errors);
    }

    @Test
    public void theClosestOfSeveralFacesIsPicked() {
        FaceRecord wide = face(0, 50, "wide");
        FaceRecord narrow = face(10, 14, "narrow");
        FaceRecord middle = face(5, 25, "middle");
        assertSame(narrow, new PagingRequest().pickBest(Arrays.asList(wide, narrow, middle)));
        assertNull(new PagingRequest().pickBest(null));
    }
}
