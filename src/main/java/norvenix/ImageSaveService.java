package norvenix;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imaging.bitmap.BitmapUtil;

/**
 * The bound service that finishes a saved camera photo: when asked (extra "water_mark"), it draws
 * the app watermark onto the JPEG at "filePath" and writes it back. HDR processing ("hdr_process")
 * has no processor in the tree, so such photos stay as taken.
 */
public class ImageSaveService extends Service {
    private final ServiceBinder binder = new ServiceBinder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    /** Draws the watermark onto the file of the intent; a file that cannot be read is left as is. */
    void save(Intent intent) {
        String path = intent.getStringExtra("filePath");
        if (path == null || !intent.getBooleanExtra("water_mark", false)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        BitmapUtil.addWatermark(bitmap, bitmap.getWidth(), bitmap.getHeight(), 0, this);
        BitmapUtil.saveBitmapToFile(this, bitmap, path, 100);
        bitmap.recycle();
    }

    public class ServiceBinder extends Binder {
        public void startSave(Intent intent) {
            executor.execute(() -> save(intent));
        }
    }
}
