package app.age.picker.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.callbacks.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ResultViewTest {

    @Test
    public void onlyTheAgeSetGetsTheLoadingResultView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AgeDataFactory.create(activity, "age_set") instanceof ResultView);
        assertFalse(AgeDataFactory.create(activity, "magic_age") instanceof ResultView);
    }

    @Test
    public void retryAfterPreviewHidesRewardAndVipAndASaveOverThePictureGoesToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseResultView view = AgeDataFactory.create(activity, "magic_age");
        activity.setContentView(view);
        List<String> calls = new ArrayList<>();
        view.setMListener(new ResultListener() {
            @Override public void onRetryClick() { calls.add("retry"); }
            @Override public void onSaveClick(boolean isFade) { calls.add("save " + isFade); }
            @Override public void onWatchVideoClick() { calls.add("video"); }
            @Override public void onVipUnlockClick() { calls.add("vip"); }
            @Override public void onWatermarkReady(boolean isFade, List<String> paths) { calls.add("mark"); }
            @Override public void onResultLoaded() { calls.add("loaded"); }
        });
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        view.showPreview(picture);
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.cl_reward_container).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.ll_vip_unlock).getVisibility());

        view.showRetry(picture);
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.rl_half_screen_retry_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(ViewIds.cl_reward_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(ViewIds.ll_vip_unlock).getVisibility());

        view.findViewById(ViewIds.tv_half_retry).performClick();
        view.onSave(true);
        assertEquals(List.of("retry", "save true"), calls);
    }
}
