package app.camera.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import norvenix.ImageSaveService;

@RunWith(RobolectricTestRunner.class)
public class MediaSaverTest {

    @Test
    public void aWatermarkRequestAfterTheServiceReconnectsSavesItsOwnFile() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> saved = bindRecordingService(app);

        MediaSaver.saveJpeg(new File("/sdcard/a.jpg"), app, 4, 3, 0, true);
        shadowOf(Looper.getMainLooper()).idle();
        MediaSaver.serviceConnection.onServiceDisconnected(null);
        MediaSaver.saveJpeg(new File("/sdcard/b.jpg"), app, 4, 3, 0, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("/sdcard/a.jpg", "/sdcard/b.jpg"), saved);
    }

    @Test
    public void twoWatermarkRequestsWhileTheServiceBindsSaveBothFiles() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> saved = bindRecordingService(app);

        MediaSaver.saveJpeg(new File("/sdcard/a.jpg"), app, 4, 3, 0, true);
        MediaSaver.saveJpeg(new File("/sdcard/b.jpg"), app, 4, 3, 0, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("/sdcard/a.jpg", "/sdcard/b.jpg"), saved);
    }

    /** The save service the next bind reaches; it records the path of each save it is asked for. */
    private static List<String> bindRecordingService(Application app) {
        MediaSaver.serviceConnection = null;
        MediaSaver.serviceBinder = null;
        List<String> saved = new ArrayList<>();
        ImageSaveService service = Robolectric.setupService(ImageSaveService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImageSaveService.class),
                service.new ServiceBinder() {
                    @Override public void startSave(Intent intent) { saved.add(intent.getStringExtra("filePath")); }
                });
        return saved;
    }
}
