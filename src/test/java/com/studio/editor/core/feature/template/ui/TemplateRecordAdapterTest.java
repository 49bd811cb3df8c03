package com.studio.editor.core.feature.template.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.core.common.feature.presenter.base.MineContract;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;

/** The template-history list: its row cap, a tap and a deletion reach the presenter. */
@RunWith(RobolectricTestRunner.class)
public class TemplateRecordAdapterTest {

    private final List<String> calls = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();

    private final MineContract presenter = new MineContract() {
        @Override
        public void onTemplateSelected(TemplateUseRecord record) {
            calls.add("removed " + record.getTemplateId());
        }

        @Override
        public void onRecordAction(TemplateUseRecord record, boolean useTemplate) {
            calls.add("tapped " + record.getTemplateId() + " " + useTemplate);
        }
    };

    private static TemplateUseRecord record(String id) {
        return new TemplateUseRecord(1L, id, "T" + id, "3", "Pets", "https://x/t.zip", "https://x/" + id + ".jpg",
                "/sdcard/" + id + ".jpg", 720, 1280, 1000L, null);
    }

    @Test
    public void rowsAreCappedAndATapOrADeletionGoesToThePresenter() {
        TemplateRecordAdapter adapter = new TemplateRecordAdapter(presenter, true, false, null, 2, 0, n -> {
            counts.add(n);
            return kotlin.Unit.INSTANCE;
        });
        TemplateUseRecord first = record("1");
        adapter.setItems(Arrays.asList(first, record("2"), record("3")));
        // only the first maxCount records are shown
        assertEquals(2, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertSame(first, holder.itemView.getTag());
        holder.itemView.performClick();
        assertEquals("[tapped 1 true]", calls.toString());

        // the presenter hears of the deletion first; the count is the whole list's, not the capped one
        adapter.removeTemplate(first);
        assertEquals("[tapped 1 true, removed 1]", calls.toString());
        assertEquals("[2]", counts.toString());
        assertEquals(2, adapter.getItemCount());
        assertEquals("2", adapter.getItem(0).getTemplateId());
    }
}
