package app.photo.sticker.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.photo.sticker.StickerView;
import media.model.Photo;
import norvenix.PhotoEditActivity3;

@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {

    @Test
    public void theEditorAddsATappedStickerInEditModeAndItsDeleteCornerRemovesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.drawable.nc_camerax_sticker_4);
        Photo photo = new Photo(1, 1, "album", 0L, 0L, uri, 0L);
        Intent intent = new Intent(context, PhotoEditActivity3.class).putExtra("Photo", photo);
        PhotoEditActivity3 activity = Robolectric.buildActivity(PhotoEditActivity3.class, intent).setup().get();
        StickerEditorFragment fragment = (StickerEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("editor");

        RecyclerView list = fragment.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.getChildAt(1).performClick();

        assertEquals(1, fragment.getStickers().size());
        StickerView sticker = fragment.getStickers().get(0);
        assertTrue(sticker.isStickEditMode());
        assertEquals(sticker, fragment.getBinding().imageView.getChildAt(fragment.getBinding().imageView.getChildCount() - 1));

        sticker.measure(0, 0);
        sticker.layout(0, 0, sticker.getMeasuredWidth(), sticker.getMeasuredHeight());
        float x = sticker.getWidth() - 2, y = 2;
        long now = SystemClock.uptimeMillis();
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(0, fragment.getStickers().size());
        assertEquals(-1, fragment.getBinding().imageView.indexOfChild(sticker));
    }
}
