/*
 * Shows age options as tappable items and tracks one selected option. The adapter inflates each
 * item with a width set as a fraction of the screen. It hands its click listener to a
 * TapItemViewHolder, which highlights an item when its id matches the adapter's selected option.
 * Selecting an option, directly or by id, rebinds every item so the old highlight clears.
 */
package app.age.picker.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import com.normetra.cameraorpcts.R;
import app.avatar.function.AgeOption;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TapItemAdapter extends BaseAdapter<AgeOption> {

    public AgeOption selected = null;

    public Function2<? super Integer, ? super AgeOption, Unit> itemClickListener = null;

    /**
     * Every item is rebound, not just the old and new ones, so the highlight moves without the
     * previous index being tracked.
     */
    public final void setSelected(AgeOption bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.selected = bean;
        notifyItemRangeChanged(0, this.getDataList().size(), false);
    }

    /**
     * Each holder copies the listener when it is created, so holders made before this call keep
     * the earlier listener.
     */
    public final void setOnItemClick(Function2<? super Integer, ? super AgeOption, Unit> click) {
        this.itemClickListener = click;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        View v = this.getLayoutInflater(parentContext)
                .inflate(R.layout.item_material_tap_view, parent, false);
        int screenWidth = DensityUtils.screenWidth(v.getContext());
        // Each item is sized so that 4.5 items fit across the screen.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // For example, a 1080 px wide screen gives items 240 px wide; the cast drops any fraction.
        layoutParams.width = (int) ((float) screenWidth / 4.5F);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new TapItemViewHolder(v, this.itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AgeOption it = this.getData(position);
        if (it == null) {
            return;
        }
        // Holders of another type are skipped, and a position with no option binds nothing.
        TapItemViewHolder holder = viewHolder instanceof TapItemViewHolder ? (TapItemViewHolder) viewHolder : null;
        if (holder != null) {
            holder.bind(it, this.selected, position);
        }

    }

    /**
     * Scans in list order and selects the first option whose id equals id, returning its index. If
     * none matches, the selection is left as it was and the list size is returned.
     */
    public final int selectById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        int index = 0;
        Iterator iterator = this.getDataList().iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            AgeOption it  = (AgeOption) element;

            if (Intrinsics.areEqual(it.getId(), id)) {
                Intrinsics.checkNotNullExpressionValue(it, "item");
                this.setSelected(it);
                return index;
            }
            ++index;
        }
        return index;
    }


}
