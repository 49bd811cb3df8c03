package app.sticker.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.beauty.core.media.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class StickerSaverTest {

    @Test
    public void savedStickerIsWrittenAsPngAndReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap sticker = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        List<String> results = new ArrayList<>();

        StickerSaver.saveBitmap(context, sticker, new StickerSaver.Listener2() {
            @Override
            public void onSuccess() {
                results.add("saved");
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        });
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("saved"), results);
        File saved = new File(FileUtils.getSubDirPath("/Sticker/"));
        assertTrue(saved.isFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(8, bounds.outWidth);
    }
}
