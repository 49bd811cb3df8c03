package app.main.core.feature.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.main.core.feature.crop.ui.CutoutMaskPage;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The cut-out page's guide: shown once on its own, again from the help button; its close button
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class QualeNorDialogTest {

    @After
    public void tearDown() {
        ShadowDialog.reset();
    }

    @Test
    public void theGuideShowsOnceUnlessAskedFor() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CutoutMaskPage cutoutMaskPage = new CutoutMaskPage();
        cutoutMaskPage.rootView = new FrameLayout(activity);

        cutoutMaskPage.showHelp(false);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof QualeNorDialog && first.isShowing());
        norvenix.Finger.tap(first.findViewById(R.id.iv_close));
        assertFalse(first.isShowing());

        cutoutMaskPage.showHelp(false);
        assertSame(first, ShadowDialog.getLatestDialog());

        cutoutMaskPage.showHelp(true);
        QualeNorDialog forced = (QualeNorDialog) ShadowDialog.getLatestDialog();
        assertTrue(forced != first && forced.isShowing());
        assertSame("help_button", forced.getCutoutId());
    }
}
