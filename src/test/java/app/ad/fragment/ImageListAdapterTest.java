package app.ad.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import app.promotion.PromotionBanner;
import norvenix.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {

    @Test
    public void bannerWithoutImageIsAPlaceholderAndATapOnAnImageOpensItsPage() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromotionBanner placeholder = new PromotionBanner(new JSONObject().put("bannerUrl", ""));
        PromotionBanner offer = new PromotionBanner(new JSONObject()
                .put("bannerUrl", "http://127.0.0.1/offer.png").put("link", "http://127.0.0.1/offer"));
        ImageListAdapter adapter = new ImageListAdapter();
        adapter.replaceData(Arrays.asList(placeholder, offer));
        assertEquals(adapter.placeholderViewType, adapter.getItemViewType(0));
        assertEquals(adapter.imageViewType, adapter.getItemViewType(1));

        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ImageListAdapter.ImageHolder holder =
                (ImageListAdapter.ImageHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        holder.imageView.performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/offer", opened.getStringExtra("url"));
    }
}
