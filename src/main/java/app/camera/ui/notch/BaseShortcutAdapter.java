package app.camera.ui.notch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Base of the shortcut bar adapters: holds the item list and hands each item view's click and
 * long click, with the item's position, to the listeners set by the bar. Subclasses create and
 * bind the item views.
 */
public abstract class BaseShortcutAdapter<T> extends RecyclerView.Adapter<BaseShortcutAdapter.BaseShortcutViewHolder> {
    public List<T> items = new ArrayList<>();
    public Function2<? super View, ? super Integer, Unit> clickListener;
    public Function2<? super View, ? super Integer, Boolean> longClickListener;

    public abstract BaseShortcutViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(BaseShortcutViewHolder holder, int position);

    public final LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /** The item at the position, or null when there is none. */
    public final T getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Takes the list as it is; the caller reports what changed. */
    public final void setItems(List<T> list) {
        items = list;
    }

    /** Takes the list and redraws every item. */
    public final void loadItems(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    public final void setClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        clickListener = listener;
    }

    public final void setLongClickListener(Function2<? super View, ? super Integer, Boolean> listener) {
        longClickListener = listener;
    }

    @Override
    public final BaseShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseShortcutViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.invoke(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return longClickListener != null && position != RecyclerView.NO_POSITION
                    && Boolean.TRUE.equals(longClickListener.invoke(v, position));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseShortcutViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseShortcutViewHolder holder, int position, List<Object> payloads) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseShortcutViewHolder extends RecyclerView.ViewHolder {
        public BaseShortcutViewHolder(View itemView) {
            super(itemView);
        }
    }
}
