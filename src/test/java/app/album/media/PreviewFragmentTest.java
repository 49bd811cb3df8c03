package app.album.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import album.ViewIds;
import app.gallery.model.MediaItem2;
import app.privacy.core.consent.PrivacyHelper;
import app.image.gallery.view.contract.ClickListener;

@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {

    public static class Host extends FragmentActivity implements ClickListener {
        @Override
        public void onClick() {
        }
    }

    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
    }

    @Test
    public void draggingThePictureFarDownClosesThePreviewAndAShortDragSpringsBack() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PreviewFragment.newInstance(new MediaItem2("/sdcard/a.jpg", 0L)))
                .commitNow();
        View image = host.findViewById(ViewIds.image_view);
        image.layout(0, 0, 100, 1000);

        drag(image, 100);
        assertEquals(0f, image.getTranslationY(), 0f);
        assertFalse(host.isFinishing());

        drag(image, 300);
        assertTrue(host.isFinishing());
    }
}
