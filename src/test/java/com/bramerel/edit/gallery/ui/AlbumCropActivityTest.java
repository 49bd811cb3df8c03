package com.bramerel.edit.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.bramerel.edit.gallery.widget.crop.AlbumCropView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import album.ViewIds;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.PickerConfig;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class AlbumCropActivityTest {

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void aSquareCropIsSavedAndHandedBackInSingleMode() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.singleMode = true;
        GuideRegistry.selectors.add(new PictureSelector(builder.build()));
        AlbumCropActivity activity = Robolectric.buildActivity(AlbumCropActivity.class).setup().get();
        AlbumCropView crop = activity.findViewById(ViewIds.fl_crop_view);

        crop.setBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 1, 1);
        AlbumCropActivity.onFinishClick(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5000, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getData().toString();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(300, bounds.outWidth);
        assertEquals(300, bounds.outHeight);
        assertTrue(activity.isFinishing());
    }
}
