package app.core.base.module.home.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.promotion.PromotionBanner;
import norvenix.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class PromotionStripTest {

    @Test
    public void tappingATileOpensItsPageAndReportsTheRow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.amq);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        row.addView(list, new FrameLayout.LayoutParams(1080, 400));
        activity.setContentView(row);

        List<Integer> rows = new ArrayList<>();
        StringDecoder strip = new StringDecoder(row, position -> {
            rows.add(position);
            return kotlin.Unit.INSTANCE;
        });
        // operation type 0 opens the link as a web page
        PromotionBanner web = new PromotionBanner(new JSONObject()
                .put("title", "Summer").put("operationType", 0).put("link", "http://127.0.0.1/summer")
                .put("bannerUrl", "http://127.0.0.1/summer.png").put("color", "#112233"));
        PromotionBanner other = new PromotionBanner(new JSONObject().put("title", "Second").put("color", "blue"));
        strip.setTags(Arrays.asList(web, other));
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 400);

        assertEquals(2, list.getChildCount());
        View tile = list.getChildAt(0);
        assertEquals("Summer", ((TextView) tile.findViewById(R.id.axy)).getText().toString());
        tile.performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/summer", opened.getStringExtra("url"));
        // the outer callback gets the strip's own row position (not in an outer list here: -1)
        assertEquals(Arrays.asList(RecyclerView.NO_POSITION), rows);
        // only a #RRGGBB colour is kept for the tile background
        assertEquals("#112233", web.getBackgroundColor());
        assertNull(other.getBackgroundColor());
    }

    @Test
    public void aPictureTileShowsItsColourWhileItsImageLoads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromotionStripAdapter adapter = new PromotionStripAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        PromotionHolder tile = (PromotionHolder) adapter.onCreateItemViewHolder(list, 0);
        tile.bind(new PromotionBanner(new JSONObject()
                .put("title", "Summer").put("bannerUrl", "http://127.0.0.1/summer.png").put("color", "#112233")));

        // the tile's colour stands in for its picture until the picture arrives
        assertEquals(0xFF112233, ((ColorDrawable) ((ImageView) tile.itemView.findViewById(R.id.a2k)).getDrawable()).getColor());
    }
}
