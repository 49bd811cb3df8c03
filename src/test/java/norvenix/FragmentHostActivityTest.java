package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.camera.list.PlayFragment;
import app.privacy.core.consent.PrivacyHelper;

/** Baby prediction: the grow-old page hands it to the fragment host, whose play page picks the photos. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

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
        shown.getView().findViewById(R.id.r6).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(MediaSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(10020, picker.requestCode);
    }
}
