package norvenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.album.image.GuideRegistry;
import app.album.image.MediaQueryHelperTest;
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

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void thePickerShowsTheStoresPicturesAndATapHandsThePathToTheResultCallback() {
        picked.clear();
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Robolectric.buildContentProvider(MediaQueryHelperTest.FakeMediaStore.class).create("media");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        MediaSelectActivity.launch(home, new PickerConfig.Builder().setResultCallback(new Recorder()).build());
        MediaSelectActivity picker = Robolectric
                .buildActivity(MediaSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        // the tap throttle is static: leave any tap of an earlier test far behind
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        list.getChildAt(0).performClick();

        assertEquals(List.of("/sdcard/DCIM/Camera/beach.jpg"), picked);
    }
}
