/*
 * Supplies banner items to a RecyclerView as a looping carousel. With more than one item it
 * reports Integer.MAX_VALUE positions and maps each one back to an item by modulo. Each view
 * holder is a TemplateViewHolder given the shared click listener and callback.
 */
package app.ui.dialog3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.camera.util.BannerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<BannerItem> items;
    public final View.OnClickListener clickListener;
    public final Function0<Unit> callback;

    public RecommendAdapter(List<BannerItem> list, View.OnClickListener clickListener, Function0<Unit> callback) {
        items = list;
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // 无限轮播
        if (items.size() > 1) {
            // A single item reports a count of 1, so it does not loop.
            return Integer.MAX_VALUE;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TemplateViewHolder) {
            BannerItem item = getItem(position);
            ((TemplateViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.q5, parent, false);
        return new TemplateViewHolder(view, callback, clickListener);
    }

    // 无限轮播
    public final BannerItem getItem(int position) {
        // For example, with 3 items position 7 maps to index 7 % 3 = 1.
        int index = position % items.size();
        return items.get(index);
    }
}
