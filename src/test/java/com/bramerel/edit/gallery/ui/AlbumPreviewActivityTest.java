package com.bramerel.edit.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.album.image.GuideItem;
import app.album.image.GuideRegistry;
import app.privacy.core.consent.PrivacyHelper;

/** The album preview opens on the pictures it is handed, at the asked position. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPreviewActivityTest {

    @After
    public void tearDown() {
        GuideRegistry.selectors.clear();
        GuideRegistry.instance.setItems(null);
    }

    @Test
    public void previewOpensOnThePicturesHandedOver() {
        // the preview is a screen behind the privacy agreement
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GuideItem.Builder builder = new GuideItem.Builder();
        builder.setActivity(host);
        builder.setPaths(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        builder.setPosition(1);
        builder.setType(0);
        AlbumPreviewActivity.startAlbumPreview(builder.build());

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1000, started.requestCode);
        Intent intent = started.intent;
        assertEquals(AlbumPreviewActivity.class.getName(), intent.getComponent().getClassName());

        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, intent).setup().get();
        assertEquals(3, preview.pager.getAdapter().getCount());
        assertEquals(1, preview.pager.getCurrentItem());
        assertEquals("2/3", preview.titleView.getText().toString());
        // the registry hands the pictures over once
        assertNull(GuideRegistry.instance.getItems());
    }

    @Test
    public void nothingOpensWithoutPictures() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GuideItem.Builder builder = new GuideItem.Builder();
        builder.setActivity(host);
        AlbumPreviewActivity.startAlbumPreview(builder.build());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
