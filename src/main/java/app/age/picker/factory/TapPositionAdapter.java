/*
 * An adapter of square AgeOption cells in which one index is selected. position holds that index.
 * setPosition changes it and redraws every row, setItems sets it together with new data, and each
 * bind passes whether the row index equals it.
 */
package app.age.picker.factory;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ui.notch.BaseAdapter;
import com.normetra.cameraorpcts.R;
import app.avatar.function.AgeOption;
import app.imaging.bitmap.DensityUtils;
import app.context.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TapPositionAdapter extends BaseAdapter<AgeOption> {
    /**
     * The side of each square cell, in pixels.
     */
    public float itemWidth;
    public int position;

    public TapPositionAdapter() {
        new ArrayList<>();
        // For example, a screen 1080 px wide where 52 dp is 156 px gives (1080 - 156) / 4 = 231
        // px.
        this.itemWidth = (DensityUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(AppContextHolder.getContext(), 52.0F)) / 4;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Every row is rebound, so both the old and the new selected cell update.
     */
    public final void setPosition(int value) {
        this.position = value;
        this.notifyDataSetChanged();
    }

    public final void setItems(List<AgeOption> items, int selectedPosition) {
        // The selection is set before the data, so rows bound during replaceData see the new
        // index. A null list keeps the current data but still moves the selection.
        this.position = selectedPosition;
        if (items != null) {
            this.replaceData(items);
        }

    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.getLayoutInflater(parent.getContext()).inflate(R.layout.item_tap_position_view, parent, false);
        // Width and height both take itemWidth, so each cell is square, and the int cast cuts off
        // the fraction, so 231.75 becomes 231.
        view.getLayoutParams().width = (int)this.itemWidth;
        view.getLayoutParams().height = (int)this.itemWidth;
        Intrinsics.checkNotNullExpressionValue(view, "getLayoutInflater(parent.context).inflate(\n                R.layout.item_tap_position_view,\n                parent,\n                false\n            ).apply {\n                layoutParams.width = mItemWidth.toInt()\n                layoutParams.height = mItemWidth.toInt()\n            }");
        return new Deflate(view);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final AgeOption item = this.getData(position);
        // If there is no item at this index, the holder keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // A holder of any other type is left unbound.
        final Deflate appHolder = viewHolder instanceof Deflate ? (Deflate)viewHolder : null;
        if (appHolder != null) {
            appHolder.bind(item, this.position == position);
        }

    }
}
