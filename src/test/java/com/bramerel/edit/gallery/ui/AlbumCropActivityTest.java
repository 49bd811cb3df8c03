package com.bramerel.edit.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import app.ads.callbacks.ServiceLocator;
import norvenix.Finger;
import norvenix.MediaSelectActivity;
import norvenix.PickerDriver;
import norvenix.PictureStore;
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
import app.common.util.PartnerAppHelper;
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
        builder.setRange(true, 1, 1);
        GuideRegistry.selectors.add(new PictureSelector(builder.build()));
        AlbumCropActivity activity = Robolectric.buildActivity(AlbumCropActivity.class).setup().get();
        AlbumCropView crop = activity.findViewById(ViewIds.fl_crop_view);

        crop.setBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 1, 1);
        Finger.tap(activity.findViewById(ViewIds.iv_finish));

        assertEquals(5000, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getData().toString();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(300, bounds.outWidth);
        assertEquals(300, bounds.outHeight);
        assertTrue(activity.isFinishing());
    }

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void aRangedPickIsCroppedToTheAskedRatio() throws Exception {
    PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    // as the agreed start-up does (AlbumInfo.initAll)
    PartnerAppHelper.init(RuntimeEnvironment.getApplication());
    PictureStore.install(400, 200);
    Activity tricks = Robolectric.buildActivity(Activity.class).setup().get();

    ServiceLocator.INSTANCE.getEffectProvider().showResult(tricks, 60001, true);
    Intent pickerIntent = shadowOf(tricks).getNextStartedActivity();
    MediaSelectActivity picker = PickerDriver.open(pickerIntent);
    // the picker finishes on a pick: a tap on the picture picks it
    PickerDriver.tap(picker, 0);

    ShadowActivity.IntentForResult cropStart = shadowOf(picker).getNextStartedActivityForResult();
    while (cropStart != null && !AlbumCropActivity.class.getName().equals(cropStart.intent.getComponent().getClassName())) {
      cropStart = shadowOf(picker).getNextStartedActivityForResult();
    }
    assertNotNull("the pick opens the crop page", cropStart);
    assertEquals(5000, cropStart.requestCode);
    AlbumCropActivity crop = Robolectric.buildActivity(AlbumCropActivity.class, cropStart.intent).setup().get();
    waitFor(() -> ((com.bramerel.edit.gallery.widget.crop.AlbumCropView) crop.findViewById(ViewIds.fl_crop_view)).bitmap != null);
    Finger.tap(crop.findViewById(ViewIds.iv_finish));
    waitFor(crop::isFinishing);

    assertTrue(crop.isFinishing());
    shadowOf(picker).receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    // handed back as the picker's pick: under the asker's code, the cropped file as a media uri
    assertTrue(picker.isFinishing());
    assertEquals(60001, shadowOf(picker).getResultCode());
    String path = PictureStore.pathOf(shadowOf(picker).getResultIntent().getData());
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, bounds);
    assertEquals(3f / 4f, bounds.outWidth / (float) bounds.outHeight, 0.02f);
  }
}
