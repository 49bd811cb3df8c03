package app.module.wallpaper.ui.main.category;

import android.view.View;
import android.view.ViewGroup;

import app.book.model.ChapterEntity;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;
import app.ui.notch.LoadState;
import app.wallpaper.category.single.WallpaperViewHolder;

import com.normetra.cameraorpcts.R;
import kotlin.Unit;

/**
 * The wallpaper list of a category page, with the load-more footer: one cover cell per wallpaper
 * (three-column grid cells or two-column tall cells); a tap hands the cell's position and the
 * wallpaper's id to the page.
 */
public final class WallpaperListAdapter extends LoadMoreAdapter<ChapterEntity> {
    public final boolean isGrid;
    public String keyword;
    public OnItemClickListener onItemClick;

    public WallpaperListAdapter(boolean isGrid) {
        this.isGrid = isGrid;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View cell = getLayoutInflater(parent.getContext()).inflate(R.layout.item_wallpaper_list, parent, false);
        return new WallpaperViewHolder(cell, isGrid);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder holder, int position) {
        ChapterEntity item = getData(position);
        if (item == null) {
            return;
        }
        OnItemClickListener listener = onItemClick;
        ((WallpaperViewHolder) holder).bind(item, listener == null ? null : (index, id) -> {
            listener.onItemClick(index, id);
            return Unit.INSTANCE;
        });
    }

    public final void setOnItemClick(OnItemClickListener listener) {
        onItemClick = listener;
    }

    /** The name of the category the list shows. */
    public final void onSearchChanged(String keyword) {
        this.keyword = keyword;
    }

    /** More pages may follow until a load ends with no more data. */
    public final boolean hasMoreData() {
        return getLoadState() != LoadState.NO_DATA;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }
}
