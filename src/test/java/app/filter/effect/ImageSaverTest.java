package app.filter.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

import app.camera.util.CameraPrefs;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    @Test
    public void savingToTheGalleryWritesANewCameraPictureAndDrawsTheWatermarkOnlyOnACopy() {
        Application app = RuntimeEnvironment.getApplication();
        CameraPrefs.INSTANCE.prefs = null;
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);

        CameraPrefs.getInstance().setWaterMarkEnabled(false);
        String plain = ImageSaver.saveWithOptionalWatermark(app, photo);
        CameraPrefs.getInstance().setWaterMarkEnabled(true);
        String marked = ImageSaver.saveWithOptionalWatermark(app, photo);

        assertNotEquals(plain, marked);
        for (String path : new String[]{plain, marked}) {
            File file = new File(path);
            assertTrue(path, file.length() > 0);
            assertTrue(path, file.getParentFile().getPath().endsWith("Camera"));
        }
        // both pictures are handed to the media scanner
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        int scans = 0;
        for (Intent intent : sent) {
            if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(intent.getAction())) {
                scans++;
            }
        }
        assertEquals(2, scans);
        // the caller's bitmap keeps no watermark
        assertEquals(Color.WHITE, photo.getPixel(380, 280));
        assertEquals(400, BitmapFactory.decodeFile(marked).getWidth());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNotHandedBackAsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraPrefs.INSTANCE.prefs = null;
        // a plain file stands where the camera folder goes, so no picture can be written into it
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        assertTrue(new File(dcim, "Camera").createNewFile());

        String path = null;
        try {
            path = new ImageSaver(app, null, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), false).saveToFile();
        } catch (RuntimeException failed) {
        }
        assertTrue(path, path == null || new File(path).length() > 0);
    }
}
