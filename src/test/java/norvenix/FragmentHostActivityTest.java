package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.album.image.GuideRegistry;
import app.camera.list.PlayFragment;
import app.camera.list.PreviewFragment;
import app.common.util.PartnerAppHelper;
import app.common.util.StoreServer;
import app.main.play.baby.prediction.BabyPredictionPresenter;
import app.privacy.core.consent.PrivacyHelper;

/** Baby prediction: the grow-old page hands it to the fragment host, whose play page picks the photos. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void babyPredictionOpensThePlayPageThatPicksAPhoto() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));

        // baby prediction skips the grow-old guide and goes straight on to the fragment host
        Intent open = new Intent(app, GrowOldActivity.class).putExtra("function", "baby_prediction");
        GrowOldActivity growOld = Robolectric.buildActivity(GrowOldActivity.class, open).setup().get();
        Intent next = shadowOf(growOld).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("baby_prediction", next.getStringExtra("extra_type"));

        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.isFinishing());
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.sg);
        assertTrue(shown instanceof PlayFragment);
        assertTrue(host.isPrimary);

        // the parent's photo is picked through the media picker, answering with request code 10020
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(shown.getView().findViewById(R.id.r6));
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(MediaSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(10020, picker.requestCode);
    }

    /** The play page's pick for the view: the picker it starts, picture n picked, its answer back to the host. */
    private static void pick(FragmentHostActivity host, PlayFragment play, int view, int n) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(play.getView().findViewById(view));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        MediaSelectActivity picker = PickerDriver.open(started.intent);
        PickerDriver.pick(picker, n);
        shadowOf(host).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    @Config(shadows = ShadowFaceDetector.class)
    public void babyPredictionsGenerateReachesTheResultPageWithTheFaceServersPictures() throws Exception {
        PictureStore.install(400, 300, 300, 500);
        StoreServer server = new StoreServer();
        try {
            // as the agreed start-up does (AlbumInfo.initAll)
            PartnerAppHelper.init(RuntimeEnvironment.getApplication());
            GrowOldActivityTest.openGrowOldFromLink("function_play?function=baby_prediction");
            FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                    PickerDriver.nextStarted(FragmentHostActivity.class)).setup().get();
            PlayFragment play = (PlayFragment) host.getSupportFragmentManager().findFragmentById(R.id.sg);
            BabyPredictionPresenter presenter = (BabyPredictionPresenter) play.generateListener;
            pick(host, play, R.id.r6, 0);
            StoreServer.runFor(() -> presenter.targetPath != null);
            pick(host, play, R.id.se, 1);
            StoreServer.runFor(() -> presenter.babyPath != null);

            // generate, and the privacy agreement it asks for first
            Finger.tap(play.getView().findViewById(R.id.b2l));
            Finger.tap(play.getView().findViewById(R.id.axl));
            StoreServer.runFor(() -> !host.isPrimary);

            // the result page shows the face server's pictures (grey) of the two picks together
            PreviewFragment result = (PreviewFragment) host.secondaryFragment;
            for (String coeff : new String[] {"-1", "1"}) {
                Bitmap picture = BitmapFactory.decodeFile(result.getPaths().get(coeff));
                int pixel = picture.getPixel(picture.getWidth() / 4, picture.getHeight() / 4);
                assertEquals(Color.red(pixel), Color.blue(pixel), 8);
                assertEquals(Color.green(pixel), Color.blue(pixel), 8);
            }
            // its two options switch the picture shown
            ImageView shownPicture = result.getView().findViewById(R.id.a1o);
            StoreServer.waitFor(() -> shownPicture.getDrawable() != null);
            Drawable first = shownPicture.getDrawable();
            Finger.tap(result.getView().findViewById(R.id.s8));
            StoreServer.waitFor(() -> shownPicture.getDrawable() != first);
            assertEquals("1", result.selectedKey);
            assertNotSame(first, shownPicture.getDrawable());
            Finger.tap(result.getView().findViewById(R.id.s9));
            assertEquals("-1", result.selectedKey);
        } finally {
            server.stop();
            // the pictures are loaded by their media store uris, which the next test's store hands out again
            Glide.tearDown();
        }
    }
}
