package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.privacy.core.consent.PrivacyHelper;

/**
 * A face page loads the picture under its key through the registered bitmap effect, blurs it and
 * shows the blurred copy; when the page is destroyed the shared registrations are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class CartoonFaceFragmentTest {

    @After
    public void tearDown() {
        FusionConfig.INSTANCE.setBitmapEffect(null);
        FusionConfig.INSTANCE.setEffectHandler(null);
    }

    @Test
    public void showsTheBlurredPictureAndReleasesOnDestroy() throws Exception {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap blurred = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String[] askedKey = {null};
        FusionConfig.INSTANCE.setBitmapEffect(new BitmapEffect() {
            @Override
            public Bitmap applyEffect(Context ctx, Bitmap bmp, int radius) {
                return bmp == picture ? blurred : null;
            }

            @Override
            public Bitmap loadBitmap(Context ctx, String key) {
                askedKey[0] = key;
                return picture;
            }
        });
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        Bundle args = new Bundle();
        args.putString("key_str", "k1");
        page.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "face").commitNow();
        page.readArguments();

        page.startPrepareTask();
        for (int i = 0; i < 200 && page.shown == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("k1", askedKey[0]);
        assertSame(blurred, page.shown);
        assertEquals(1, page.successes);
        controller.destroy();
        assertNull(FusionConfig.INSTANCE.getBitmapEffect());
        assertTrue(picture.isRecycled());
    }

    public static class Page extends CartoonFaceFragment {
        Bitmap shown;
        int successes;

        @Override
        public boolean interceptBackPress(boolean canExit) {
            return false;
        }

        @Override
        public void onFusionSuccess() {
            successes++;
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailed() {
        }

        @Override
        public void onAdImpressed() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void showResult(Bitmap blurredBitmap) {
            shown = blurredBitmap;
        }
    }
}
