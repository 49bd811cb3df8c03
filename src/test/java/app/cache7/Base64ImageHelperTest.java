package app.cache7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Base64ImageHelperTest {

    @Test
    public void aSavedImageIsWrittenAndRegisteredAsAJpeg() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "shared.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

        assertEquals(file.getPath(), Base64ImageHelper.INSTANCE.saveBitmap(context, bitmap, file.getPath()));

        assertTrue(file.length() > 0);
        ContentValues row = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", row.getAsString("mime_type"));
        assertTrue(row.getAsString("_data").endsWith("shared.jpg"));
    }
}
