package app.cache7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ads.callbacks.ResultEffectProvider;
import app.ads.callbacks.ServiceLocator;
import app.edit.base.session.model.EditSession;

@RunWith(RobolectricTestRunner.class)
public class FaceEffectProviderTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).create().get();

    @After
    public void tearDown() {
        ServiceLocator.effectProvider = null;
    }

    @Test
    public void faceResultIsHandedToTheCompletionPageMarkedAsPhotoAgeOnlyForThatSource() {
        FaceEffectProviderInstaller.INSTANCE.init();
        ResultEffectProvider provider = ServiceLocator.INSTANCE.getEffectProvider();
        EditSession session = new EditSession();

        provider.saveAndShare(host, "/sdcard/result.jpg", "/cache/original.jpg", session, "photo_age");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("/sdcard/result.jpg", intent.getStringExtra("image_path"));
        assertEquals("/cache/original.jpg", intent.getStringExtra("no_market_original_bitmap_cache_file_path"));
        assertSame(session, intent.getSerializableExtra("extra_statistic"));
        assertEquals(1, intent.getIntExtra("extra_arg2", -1));

        provider.saveAndShare(host, "/sdcard/result.jpg", "/cache/original.jpg", session, "grow_old");
        assertEquals(0, Shadows.shadowOf(host).getNextStartedActivity().getIntExtra("extra_arg2", -1));
    }
}
