/*
 * Provides a generic RecyclerView adapter base: items live in one backing list, subclasses create
 * and bind their holders, and shared click and long-click callbacks receive the clicked view and
 * its adapter position. Clicks reach the callbacks only after onAttachedToRecyclerView has stored
 * the RecyclerView, because both handlers use it to find the position and give up without it.
 * replaceData refreshes the whole list, while setDataWithoutNotify leaves notifying to the caller.
 */
package app.ui.notch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter<T>
        extends RecyclerView.Adapter<BaseAdapter.ItemViewHolder> {
    /**
     * The single backing list for all items; getDataList hands out this same instance rather than
     * a copy.
     */
    public final ArrayList<T> data = new ArrayList<>();
    public RecyclerView recyclerView;
    public LayoutInflater layoutInflater;
    public Function2<? super View, ? super Integer, Unit> itemClickListener;
    public Function2<? super View, ? super Integer, Boolean> longClickListener;

    public T getData(int position) {
        // Positions outside the list, such as -1 or size, return null instead of throwing.
        return (position >= 0 && position < data.size()) ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that the click handlers can turn a clicked view into its adapter position.
        this.recyclerView = recyclerView;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(ItemViewHolder holder, int position);

    public final void setItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final LayoutInflater getLayoutInflater(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The inflater is created from the first context passed in and cached; later calls reuse
        // it whatever context they pass.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
            this.layoutInflater = layoutInflater;
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context).also { layoutInflater = it }");
        }
        return layoutInflater;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        // Listeners are set again on every bind, so a recycled view always calls back through this
        // adapter's current listeners.
        view.setOnClickListener((e) -> onItemClick(this, e));
        view.setOnLongClickListener((v) -> onItemLongClick(this, v));
        // Subclasses bind only content, because click wiring is already done above.
        onBindItemViewHolder(holder, position);
    }

    public void replaceData(List<? extends T> newData) {
        Intrinsics.checkNotNullParameter(newData, "data");
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public static final void onItemClick(BaseAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView == null) return;
        Function2<View, Integer, Unit> listener = adapter.getItemClickListener();
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that is not
            // bound to an adapter position, and the listener receives that value unchanged.
            listener.invoke(it, recyclerView.getChildAdapterPosition(it));
        }
    }

    public static final boolean onItemLongClick(BaseAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Boolean done;
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView == null) return false;
        Function2<View, Integer, Boolean> listener = adapter.getLongClickListener();
        if (listener == null) return false;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A null result from the listener counts as false, so the long click is reported as not
        // consumed.
        return (done = listener.invoke(it, recyclerView.getChildAdapterPosition(it))) != null &&
                done;
    }

    /**
     * 重新设置数据，但是不刷新列表
     *
     * @param newData 新的数据
     */
    public void setDataWithoutNotify(List<? extends T> newData) {
        // No notify call follows, so the caller must notify the adapter before the next layout
        // pass, or RecyclerView's view of the item count will not match the list.
        Intrinsics.checkNotNullParameter(newData, "data");
        data.clear();
        data.addAll(newData);
    }

    /**
     * @return 所有的项数据,
     * <p>
     * 可用于遍历项View
     */
    public final ArrayList<T> getDataList() {
        // Changes made through the returned list trigger no notifications.
        return data;
    }

    public final void setLongClickListener(Function2<? super View, ? super Integer, Boolean> listener) {
        this.longClickListener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Unit> getItemClickListener() {
        // The cast only narrows the stored wildcard type so the handlers can call invoke with a
        // View and an Integer.
        return (Function2<View, Integer, Unit>) this.itemClickListener;
    }

    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Boolean> getLongClickListener() {
        return (Function2<View, Integer, Boolean>) this.longClickListener;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
