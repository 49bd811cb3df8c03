package app.wallpaper.category.single;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.book.model.CategoryInfo;
import app.imaging.bitmap.DensityUtils;

/**
 * The category tab strip of the wallpaper classify pages: one name per category; the selected
 * one is shown selected (and bold when the strip asks for it); a tap hands its position and
 * category to the page.
 */
public final class WallpaperClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<CategoryInfo> categories;
    public final boolean boldSelected;
    public OnItemClickListener listener;

    public WallpaperClassifyAdapter(List<CategoryInfo> categories, boolean boldSelected) {
        this.categories = categories;
        this.boldSelected = boldSelected;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        int padding = DensityUtils.dpToPx(parent.getContext(), 8f);
        name.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(name) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryInfo category = categories.get(position);
        TextView name = (TextView) holder.itemView;
        name.setText(category.getName());
        name.setSelected(category.isSelected());
        name.setTypeface(boldSelected && category.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        name.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), category);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CategoryInfo category);
    }
}
