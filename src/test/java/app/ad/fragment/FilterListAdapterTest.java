package app.ad.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filter.panel.TemplateItem;
import app.ui.notch.BaseAdapter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FilterListAdapterTest {

    @Test
    public void showsTheTemplateCardAndHandsItsIdToTheSelectListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        TemplateItem item = new TemplateItem(0, "group", 7, "Old age");
        item.setId("t42");
        item.setWidth(300);
        item.setHeight(400);
        FilterListAdapter adapter = new FilterListAdapter();
        adapter.resetData(Collections.singletonList(item), false);
        List<String> picked = new ArrayList<>();
        adapter.setSelectListener(id -> {
            picked.add(id);
            return Unit.INSTANCE;
        });

        BaseAdapter.ItemViewHolder holder = adapter.onCreateItemViewHolder(parent, 0);
        adapter.onBindItemViewHolder(holder, 0);

        assertEquals("Old age", ((TextView) holder.itemView.findViewById(R.id.b35)).getText().toString());
        holder.itemView.findViewById(R.id.a2o).performClick();
        assertEquals(Collections.singletonList("t42"), picked);
    }
}
