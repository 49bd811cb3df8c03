package app.page.base;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.model.Item;

/**
 * The photo pages of the camera preview page's pager: one full-page picture per item, its path.
 */
public class StringDecoder extends RecyclerView.Adapter<StringDecoder.PageHolder> {

    public final List<Item> items = new ArrayList<>();

    /** Takes a new list and redraws every page. */
    public void setData(List<Item> list) {
        updateData(list);
        notifyDataSetChanged();
    }

    /** Takes a new list; the caller tells which page changed. */
    public void updateData(List<Item> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Glide.with(holder.itemView).load(items.get(position).path).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(ImageView view) {
            super(view);
        }
    }
}
