package app.main.base.feature.template.list.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.studio.editor.core.feature.template.ui.TemplateItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ui.notch.BaseAdapter;
import material.model.StickerMaterial;

/**
 * A template of the list gets the template cell, 285:380 at the given width, showing its title.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateAdListTest {

    @Test
    public void templateGetsSizedCellWithItsTitle() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        TemplateAdFeedAdapter adapter = new TemplateAdFeedAdapter(0, 1, 285, null, i -> kotlin.Unit.INSTANCE);
        adapter.replaceData(Collections.singletonList(
                new StickerMaterial("tpl_1", 0, null, 0, null, "Spring", null, null, null, false, null, null, 0, 1, null, 0)));

        int type = adapter.getItemViewType(0);
        BaseAdapter.ItemViewHolder holder = adapter.onCreateItemViewHolder(parent, type);
        adapter.onBindItemViewHolder(holder, 0);

        assertEquals(0, type);
        assertEquals(TemplateItemViewHolder.class, holder.getClass());
        assertEquals(380, holder.itemView.getLayoutParams().height);
        assertEquals("Spring", ((TextView) holder.itemView.findViewById(R.id.b35)).getText().toString());
    }
}
