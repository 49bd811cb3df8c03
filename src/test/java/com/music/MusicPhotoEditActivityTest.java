package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.filter.camera.lite.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;
import app.gallery.model.ResultCallback;
import app.music.photoedit.presenter.PhotoEditSource;
import app.route.AppLinkRouter;
import app.privacy.core.consent.PrivacyHelper;
import norvenix.MediaSelectActivity;
import norvenix.PickerDriver;
import norvenix.PictureStore;

@RunWith(RobolectricTestRunner.class)
public class MusicPhotoEditActivityTest {

    @After
    public void tearDown() {
        StickerCacheManager.INSTANCE.clearAll();
    }

    @Test
    public void aPhotoPickedFromTheMusicAlbumLinkOpensTheEditorWithTheMusicTemplates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> made = PictureStore.install(40, 30);
        PrivacyHelper.markAgreed(app);
        Intent link = AppLinkRouter.INSTANCE.resolveIntent(app,
                new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/music_album?form_source=home")));
        ResultCallback callback = MediaSelectActivity.getPendingConfig().getResultCallback();
        assertTrue(callback instanceof PhotoEditSource);

        MediaSelectActivity picker = PickerDriver.open(link);
        PickerDriver.pick(picker, 0);
        Intent opened = shadowOf(picker).getNextStartedActivity();
        assertEquals(MusicPhotoEditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(made.get(0), opened.getStringExtra("path"));

        StickerCacheManager.INSTANCE.storeJson(new JSONObject("{\"classifyList\":[{\"classifyId\":3,\"classifyName\":\"Music\","
                + "\"stickers\":[{\"id\":\"m1\",\"name\":\"Beat\",\"zipUrl\":\"\"}]}]}"), EffectType.MUSIC_PICTURE);
        MusicPhotoEditActivity editor = Robolectric.buildActivity(MusicPhotoEditActivity.class, opened).setup().get();
        // The list is read off the main thread and handed back to it.
        for (int i = 0; i < 200 && editor.adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, editor.adapter.getItemCount());
        assertEquals("Beat", editor.adapter.getData(0).title);
        assertEquals(View.GONE, editor.findViewById(R.id.exception_layout).getVisibility());
    }
}
