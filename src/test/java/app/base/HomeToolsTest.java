package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;


import com.bramerel.edit.free.edit.SnapEditActivity;
import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.album.image.GuideRegistry;
import app.camera.util.ClickThrottle;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;
import norvenix.CameraActivity;
import norvenix.Finger;
import norvenix.MainActivity2;
import norvenix.MediaSelectActivity;
import norvenix.PickerDriver;

/**
 * The home's tool buttons, from the app's start: a tool button opens the photo picker, and the
 * picked photo opens the photo editor in the tool's mode (the id of its panel); take photo opens
 * the camera; a cancelled pick opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    /** A media store holding one picture on disk. */
    public static class OnePictureStore extends ContentProvider {
        public static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (projection == null) {
                projection = new String[]{"_id", "_data"};
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                row[i] = column.equals("_data") ? path : column.equals("_display_name") ? "photo.png"
                        : column.equals("mime_type") ? "image/png" : column.equals("bucket_display_name") ? "Camera"
                        : column.equals("_id") ? 7L : column.endsWith("id") || column.startsWith("date") || column.equals("_size") || column.equals("width") || column.equals("height") ? 1000L : null;
            }
            cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void startAsANewProcess() {
        Application application = RuntimeEnvironment.getApplication();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(application);
        PrivacyHelper.markAgreed(application);
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void dropSelectors() {
        GuideRegistry.selectors.clear();
    }

    /** A 60x40 picture of four colours, written as a PNG file; its path. */
    public static String makePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, x < 30 ? (y < 20 ? 0xFFC83C28 : 0xFF3C8CC8) : (y < 20 ? 0xFF50B450 : 0xFFE6D2A0));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    public static MainActivity2 openHome() {
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    /** The tap throttle shared by the picker and the text editor lets the next tap through. */
    public static void forgetTaps() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    /** Taps the home button and answers the picker it opens with the store's one picture. */
    public static Intent pickWith(MainActivity2 home, int button, String photo) throws Exception {
        OnePictureStore.path = photo;
        Robolectric.buildContentProvider(OnePictureStore.class).create("media");
        Finger.tap(home.findViewById(button));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), next.getComponent().getClassName());
        MediaSelectActivity picker = PickerDriver.open(next);
        PickerDriver.pick(picker, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachToolButtonOpensTheEditorInItsToolsMode() throws Exception {
        String photo = makePhoto();
        MainActivity2 home = openHome();
        int[][] buttons = {{R.id.iv_lvjing, 10004}, {R.id.iv_tiaose, 10002}, {R.id.iv_xuhua, 10013},
                {R.id.iv_tuya, 10009}, {R.id.iv_xiangkuang, 10014}, {R.id.iv_crop, 10010},
                {R.id.iv_tiezhi, 10006}, {R.id.iv_character, 10003}};
        for (int[] button : buttons) {
            Intent editor = pickWith(home, button[0], photo);
            assertEquals(SnapEditActivity.class.getName(), editor.getComponent().getClassName());
            SnapEditActivity page = Robolectric.buildActivity(SnapEditActivity.class, editor).setup().get();
            assertEquals(button[1], page.initialMode);
            // the strip opens the tool's panel by itself once its cell is shown
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            assertEquals(button[1], page.menuPresenter.getView().getCurrentPanel().getItem().id);
            GuideRegistry.selectors.clear();
        }
    }

    @Test
    public void takePhotoOpensTheCamera() {
        MainActivity2 home = openHome();
        Finger.tap(home.findViewById(R.id.iv_take_photo));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCancelledPickOpensNothingAndHomeStays() throws Exception {
        MainActivity2 home = openHome();
        Finger.tap(home.findViewById(R.id.iv_lvjing));
        Intent next = shadowOf(home).getNextStartedActivity();
        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, next).setup().get();
        picker.onBackPressed();
        assertEquals(true, picker.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
