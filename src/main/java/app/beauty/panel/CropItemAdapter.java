package app.beauty.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.imaging.bitmap.DensityUtils;
import app.ui.view.LoaderCallback;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.registry.PanelItem;

/**
 * Horizontal strip of tool cells, one per panel: the icon and title of the panel's item, the
 * selected cell with its selected icon. A tap selects the cell, hands its panel to the loader
 * callback, then tells the click listener (which scrolls the cell to the centre).
 */
public class CropItemAdapter extends RecyclerView.Adapter<CropItemAdapter.CellHolder> {

    public final List<PanelContract> cells = new ArrayList<>();
    /** -1 until a cell is tapped. */
    public int selectedIndex = -1;
    /** Slider value of the selected cell, as the panel last reported it. */
    public int selectedValue;
    public LoaderCallback loaderCallback;
    public View.OnClickListener onItemClickListener;

    public void setLoaderCallback(LoaderCallback loaderCallback) {
        this.loaderCallback = loaderCallback;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Drops every cell and the selection; the caller notifies once it has added the new cells. */
    public void clear() {
        cells.clear();
        selectedIndex = -1;
    }

    public void add(PanelContract cell) {
        cells.add(cell);
    }

    public PanelContract getSelectedPanel() {
        return selectedIndex >= 0 && selectedIndex < cells.size() ? cells.get(selectedIndex) : null;
    }

    /** Keeps the slider value of the selected cell (the panel passes slider progress here). */
    public void setSelectedPosition(int value) {
        this.selectedValue = value;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rg, parent, false);
        // 70dp cells: the panel pads the strip by half the screen less 35dp so end cells can centre.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = DensityUtils.dpToPx(parent.getContext(), 70.0f);
        view.setLayoutParams(params);
        return new CellHolder(view);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        holder.bind(cells.get(position), position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    public class CellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final ImageView iconView;

        public CellHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.b0d);
            iconView = itemView.findViewById(R.id.zy);
            itemView.setOnClickListener(this);
        }

        public void bind(PanelContract cell, boolean selected) {
            PanelItem item = cell.getItem();
            if (item != null) {
                if (item.titleRes != 0) titleView.setText(item.titleRes);
                int icon = selected && item.selectedIconRes != 0 ? item.selectedIconRes : item.iconRes;
                if (icon != 0) iconView.setImageResource(icon);
            }
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Selected first: the loader callback reads the selected panel back.
            selectedIndex = position;
            notifyDataSetChanged();
            if (loaderCallback != null) loaderCallback.attach(cells.get(position));
            if (onItemClickListener != null) onItemClickListener.onClick(view);
        }
    }
}
