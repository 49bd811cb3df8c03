package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.privacy.core.consent.PrivacyHelper;

/**
 * The builder's photo guide page reads its arguments and shows the blurred picture of its key.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceFusionDialogBuilderTest {

    @After
    public void tearDown() {
        FusionConfig.INSTANCE.setBitmapEffect(null);
        FusionConfig.INSTANCE.setEffectHandler(null);
    }

    @Test
    public void buildsTheGuidePageThatShowsTheBlurredPicture() throws Exception {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap blurred = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        BitmapEffect effect = new BitmapEffect() {
            @Override
            public Bitmap applyEffect(Context ctx, Bitmap bmp, int radius) {
                return bmp == picture ? blurred : null;
            }

            @Override
            public Bitmap loadBitmap(Context ctx, String key) {
                return "k1".equals(key) ? picture : null;
            }
        };
        CartoonFaceFragment built = new FaceFusionDialogBuilder().setKey("k1").setExtraType("younger")
                .withBitmapEffect(effect).build();
        PhotoGuideFragment page = (PhotoGuideFragment) built;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        for (int i = 0; i < 200 && page.preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertSame(blurred, ((BitmapDrawable) page.preview.getDrawable()).getBitmap());
        assertEquals("k1", page.keyStr);
        assertEquals("younger", page.extraType);
        assertFalse(page.isYounger);
    }
}
