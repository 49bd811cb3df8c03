package norvenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.album.image.GuideRegistry;
import app.gallery.model.PickerConfig;
import app.gallery.model.ResultCallback;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class MediaSelectActivityTest {

    static final List<String> picked = new ArrayList<>();

    static class Recorder implements ResultCallback {
        @Override public void onResult(Context context, List<String> paths, int mode, boolean finish) {
            picked.addAll(paths);
        }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) {}
    }

    /** A media store holding one picture that is on disk (the picker drops pictures deleted since). */
    public static class OnePictureStore extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {7L, "beach.jpg", path, "Camera", 1000L, "image/jpeg", 0L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void thePickerShowsTheStoresPicturesAndATapHandsThePathToTheResultCallback() throws Exception {
        picked.clear();
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        picture.createNewFile();
        OnePictureStore.path = picture.getPath();
        Robolectric.buildContentProvider(OnePictureStore.class).create("media");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        MediaSelectActivity.launch(home, new PickerConfig.Builder().setResultCallback(new Recorder()).build());
        MediaSelectActivity picker = Robolectric
                .buildActivity(MediaSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // the pictures are loaded in the background and shown on the main thread
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        // the tap throttle is static: leave any tap of an earlier test far behind
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        list.getChildAt(0).performClick();

        assertEquals(List.of(picture.getPath()), picked);
    }
}
