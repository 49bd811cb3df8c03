/*
 * Backs a RecyclerView strip of selected media. Each row shows the item's image, cropped and with
 * rounded corners, plus a one-based order number, a delete button and a tappable cover. The
 * adapter owns one ArrayList. setItems, addItem, removeItem and moveItem each change it and then
 * make a RecyclerView notify call so rows rebind. Three optional callbacks carry events out: the
 * delete button reports its item, the cover reports the whole list with the tapped position, and
 * moveItem reports two items after reordering. A callback left null drops its event.
 */
package album.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.normetra.cameraorpcts.R;
import album.DrawableIds;
import app.gallery.model.MediaItem2;
import app.common.util.transform.RoundedCornersTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SelectedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the live backing list, and getItems returns this same object. Changes made to it
     * from outside skip the notify calls that the mutators make.
     */
    public final ArrayList<MediaItem2> items = new ArrayList();
    public Function1<? super MediaItem2, Unit> onItemClick;
    public Function2<? super ArrayList<MediaItem2>, ? super Integer, Unit> onSelectionChanged;
    public Function2<? super MediaItem2, ? super MediaItem2, Unit> onMoveListener;

    /**
     * Wired to the delete button in onBindViewHolder. It hands the item captured at bind time to
     * onItemClick and does nothing when no callback is set.
     */
    public static final void handleItemClick(SelectedMediaAdapter this$0, MediaItem2 item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<MediaItem2, Unit> onItemClick = this$0.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
    }

    /**
     * Handles a cover tap. It passes the live list, not a copy, along with the position captured
     * when the row was bound, so that position stays correct only if rows are rebound after every
     * reorder.
     */
    public static final void onPreviewClicked(SelectedMediaAdapter this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<ArrayList<MediaItem2>, Integer, Unit> listener = this$0.getOnSelectionChanged();
        if (listener != null) {
            listener.invoke(this$0.items, Integer.valueOf(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull yields null for a position outside the list, so a stale position binds nothing
        // instead of throwing.
        MediaItem2 item = kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            BucketViewHolder holder2 = holder instanceof BucketViewHolder ? (BucketViewHolder) holder : null;
            if (holder2 != null) {
                ImageView imageView = holder2.getCoverView();
                // The same drawable serves as both placeholder and error image. CenterCrop runs
                // before the rounded-corner transform, so the corners are cut from the already
                // cropped image.
                if (imageView != null) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(holder2.itemView.getContext()).load(item.path).placeholder(DrawableIds.shape_album_cover_placeholder)).error(DrawableIds.shape_album_cover_placeholder)).transform(new Transformation[]{new CenterCrop(), new RoundedCornersTransform(holder2.itemView.getContext(), 4)})).into(imageView);
                }
                TextView positionView = holder2.getIndicator();
                if (positionView != null) {
                    // The label is one-based: position 0 shows "1".
                    positionView.setText(String.valueOf(position + 1));
                }
                ImageView deleteButton = holder2.getDeleteView();
                if (deleteButton != null) {
                    deleteButton.setOnClickListener(view -> handleItemClick(this, item, view));
                }
                ImageView imageView2 = holder2.getCoverView();
                if (imageView2 != null) {
                    imageView2.setOnClickListener(view -> onPreviewClicked(this, position, view));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches rows itself. Every row
        // gets this one holder type, which onBindViewHolder checks for.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selected_album_media, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n                .inflate(R.layout.adapter_selected_album_media, parent, false)");
        return new BucketViewHolder(itemView);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until setItems runs again. Every row is then rebound.
     */
    public final void setItems(List<? extends MediaItem2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Moves the item at oldPosition to newPosition by adjacent swaps. Each item between the two
     * positions shifts one place toward oldPosition.
     */
    public final void moveItem(int oldPosition, int newPosition) {
        // Shift the item one step at a time until it reaches its new position
        if (oldPosition < newPosition) {
            // Forward example, 1 to 3: swaps (1,2) then (2,3). The moved item ends at 3, and the
            // items that were at 2 and 3 end at 1 and 2.
            if (oldPosition < newPosition) {
                int index = oldPosition;
                while (true) {
                    int current = index;
                    index++;
                    Collections.swap(this.items, current, index);
                    if (index >= newPosition) {
                        break;
                    }
                }
            }
        } else {
            // Backward case: each swap pairs an index with the one before it, stopping after the
            // swap into newPosition. Example, 4 to 1: lastIndex is 2, then swaps (4,3), (3,2),
            // (2,1). With equal positions, lastIndex exceeds oldPosition and no swap happens.
            int lastIndex = newPosition + 1;
            if (lastIndex <= oldPosition) {
                int index = oldPosition;
                while (true) {
                    int current = index;
                    index--;
                    Collections.swap(this.items, current, current - 1);
                    if (current == lastIndex) {
                        break;
                    }
                }
            }
        }
        // Both items are read after the swaps. The listener therefore gets the item now at
        // oldPosition and the moved item now at newPosition, and equal positions give the same
        // item twice.
        Function2<? super MediaItem2, ? super MediaItem2, Unit> listener = this.onMoveListener;
        if (listener != null) {
            MediaItem2 fromItem = this.items.get(oldPosition);
            Intrinsics.checkNotNullExpressionValue(fromItem, "mDataList[fromPosition]");
            MediaItem2 toItem = this.items.get(newPosition);
            Intrinsics.checkNotNullExpressionValue(toItem, "mDataList[toPosition]");
            listener.invoke(fromItem, toItem);
        }
        notifyItemMoved(oldPosition, newPosition);
        // Every row is rebound because each row shows position + 1 and its cover click captured
        // its position. Both go stale for rows between the two positions.
        notifyItemRangeChanged(0, this.items.size());
    }

    public final Function1<MediaItem2, Unit> getOnItemClick() {
        return (Function1<MediaItem2, Unit>) this.onItemClick;
    }

    public final void removeItem(MediaItem2 picture) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        int position = -1;
        int nextIndex = 0;
        // The loop does not stop at a match, so when several items share a path, the last one is
        // removed. TextUtils.equals also treats two null paths as equal.
        for (Object element : this.items) {
            int index = nextIndex;
            nextIndex++;
            // Index can only become negative if the int counter overflows.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaItem2 it = (MediaItem2) element;
            if (TextUtils.equals(it.path, picture.path)) {
                position = index;
            }
        }
        // If nothing matches (including an empty list), position stays -1 and nothing is removed.
        if (position == -1) {
            return;
        }
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public final void setOnSelectionChanged(Function2<? super ArrayList<MediaItem2>, ? super Integer, Unit> onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    public final Function2<ArrayList<MediaItem2>, Integer, Unit> getOnSelectionChanged() {
        return (Function2<ArrayList<MediaItem2>, Integer, Unit>) (Function2) this.onSelectionChanged;
    }

    public final void setOnMoveListener(Function2<? super MediaItem2, ? super MediaItem2, Unit> onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    public final void setOnItemClick(Function1<? super MediaItem2, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final ArrayList<MediaItem2> getItems() {
        return this.items;
    }

    public final void addItem(MediaItem2 picture) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        // Appends at the end without checking for duplicates. The full rebind then refreshes every
        // order label.
        this.items.add(picture);
        notifyDataSetChanged();
    }
}
