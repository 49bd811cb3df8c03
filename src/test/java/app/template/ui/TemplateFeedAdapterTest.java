package app.template.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.cameraorpcts.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.common.core.ui.feed.bean.FeedBean;
import app.core.base.module.home.feed.adapter.NativeAdRowHolder;
import app.core.base.module.home.feed.adapter.BannerCarouselHolder;
import app.core.base.module.home.feed.adapter.StringDecoder;
import app.home.feed.adapter.BifacialItemViewHolder;
import app.ui.notch.BaseAdapter;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class TemplateFeedAdapterTest {

    @Test
    public void cellsTakeTheTemplateRatioAndATurningTwoFacedCellIsNotReloadedUntilRecycled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        StickerMaterial template = new StickerMaterial(new JSONObject().put("id", "t1").put("name", "Summer")
                .put("width", 300).put("height", 400).put("iconStatus", 1)
                .put("staticUrl", "http://127.0.0.1/after.png").put("originUrl", "http://127.0.0.1/before.png"), 7, "hot");
        TemplateFeedAdapter adapter = new TemplateFeedAdapter(position -> { });
        adapter.replaceData(Arrays.asList(new FeedBean(5, template), new FeedBean(6, template)));

        BaseAdapter.ItemViewHolder simple = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(simple, 1);
        View cell = simple.itemView;
        assertEquals("h,0.75:1", ((ConstraintLayout.LayoutParams) cell.findViewById(R.id.alj).getLayoutParams()).dimensionRatio);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.a2p).getVisibility());
        assertEquals("t1", cell.findViewById(R.id.a2o).getTag());
        assertEquals("Summer", ((TextView) cell.findViewById(R.id.b35)).getText().toString());

        BaseAdapter.ItemViewHolder twoFaced = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.refreshRange(0, 1);
        adapter.onBindViewHolder(twoFaced, 0);
        assertTrue(((BifacialItemViewHolder) twoFaced).isSelectedItem());
        template.setId("t2");
        adapter.onBindViewHolder(twoFaced, 0);
        assertEquals("t1", twoFaced.itemView.findViewById(R.id.a2m).getTag());
        adapter.onViewRecycled(twoFaced);
        adapter.refreshRange(-1, -1);
        adapter.onBindViewHolder(twoFaced, 0);
        assertEquals("t2", twoFaced.itemView.findViewById(R.id.a2m).getTag());

        // the ad, top banner and promotion list rows are the built feed rows
        assertTrue(adapter.onCreateViewHolder(parent, 768) instanceof NativeAdRowHolder);
        assertTrue(adapter.onCreateViewHolder(parent, 2304) instanceof BannerCarouselHolder);
        assertTrue(adapter.onCreateViewHolder(parent, 2048) instanceof StringDecoder);
    }
}
