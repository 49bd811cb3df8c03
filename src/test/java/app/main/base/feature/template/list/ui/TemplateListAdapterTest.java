package app.main.base.feature.template.list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.notch.BaseAdapter;
import kotlin.Unit;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class TemplateListAdapterTest {

    @Test
    public void aTemplateCellKeepsItsRatioAndATapHandsOnTheTemplate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StickerMaterial paid = new StickerMaterial(new JSONObject()
                .put("id", "t1").put("width", 300).put("height", 600).put("price", 2), 7, "cat");
        TemplateListAdapter adapter = new TemplateListAdapter();
        adapter.resetData(Arrays.asList(paid), false);
        List<StickerMaterial> clicked = new ArrayList<>();
        adapter.setOnItemClick(t -> {
            clicked.add(t);
            return Unit.INSTANCE;
        });

        FrameLayout parent = new FrameLayout(context);
        BaseAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        TemplateCoverHolder cell = (TemplateCoverHolder) holder;

        // twice as high as wide, at the cell's width
        assertEquals((int) (cell.itemWidth * 2), cell.cover.getLayoutParams().height);
        // the guide gate shows, so a paid template carries no lock badge
        assertEquals(View.GONE, cell.badge.getVisibility());
        cell.itemView.performClick();
        assertEquals(1, clicked.size());
        assertSame(paid, clicked.get(0));
    }
}
