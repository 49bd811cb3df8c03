package app.core.module.common.ui.guide.cutout.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import material.model.MaterialKind;
import material.model.StickerMaterial;

/** Operation template rows: the badge follows the material type, the buy tip shows only for priced ones. */
@RunWith(RobolectricTestRunner.class)
public class OperationTemplateAdapterTest {

    private static StickerMaterial material(String id, int type, int price) {
        return new StickerMaterial(id, 1, "topic", type, "", "", "", "", "", false, "",
                MaterialKind.NORMAL, price, 1, null, 0);
    }

    @Test
    public void aPricedNewTemplateShowsItsBadgeAndBuyTipAndAFreeOneNeither() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        OperationTemplateAdapter adapter = new OperationTemplateAdapter(activity, position -> {
            clicked.add(position);
            return kotlin.Unit.INSTANCE;
        });
        adapter.setData(Arrays.asList(material("a", 2, 3), material("b", 0, 0)));
        adapter.setSelectedIndex(1);
        FrameLayout parent = new FrameLayout(activity);
        OperationTemplateAdapter.OperationViewHolder holder =
                (OperationTemplateAdapter.OperationViewHolder) adapter.onCreateViewHolder(parent, 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getNewView().getVisibility());
        assertEquals(View.VISIBLE, holder.getNeedBuyTipView().getVisibility());
        assertFalse(holder.getSelectView().isSelected());
        holder.itemView.performClick();

        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.getNewView().getVisibility());
        assertEquals(View.GONE, holder.getNeedBuyTipView().getVisibility());
        assertTrue(holder.getSelectView().isSelected());

        assertEquals(Arrays.asList(0), clicked);
    }
}
