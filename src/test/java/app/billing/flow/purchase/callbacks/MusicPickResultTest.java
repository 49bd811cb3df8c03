package app.billing.flow.purchase.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.music.MusicPhotoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.components.core.api.model.MediaItem;

/**
 * The music-photo pick result opens the music photo editor with the first picked path; an empty
 * pick opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPickResultTest {

    @Test
    public void firstPickedPathOpensTheMusicPhotoEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the app's own start (its launcher page) is not the callback's
        }
        MusicPickResult callback = new MusicPickResult(activity);

        callback.onLoaded(new ArrayList<>());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem("/sdcard/a.jpg", "content://media/1"));
        picked.add(new MediaItem("/sdcard/b.jpg", "content://media/2"));
        callback.onLoaded(picked);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPhotoEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", started.getStringExtra("path"));
    }
}
