/*
 * Feeds a list adapter whose data mixes title strings, sample items, a camera marker object and
 * media items, giving each entry a view type and each type its own holder class. getItemViewType
 * maps an entry to a type. onCreateItemViewHolder builds the holder for that type, and
 * onBindItemViewHolder checks the entry's class again before binding. The shared
 * ItemActionListener is handed to each holder when it is created, picture holders read selectedIds
 * when they are bound, and headerView follows the sample row's view. Native-ad rows use a holder
 * from the first picker's config when one is available.
 */
package album.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.album.R;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.album.model.AlbumSampleItem;
import app.gallery.model.MediaItem2;
import app.gallery.model.NativeAdController;
import app.gallery.preview.AlbumViewHolder;
import app.ui.notch.BaseAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumAdapter extends BaseAdapter<Object> {
    /**
     * Ids of selected media, owned by the adapter; setSelectedIds copies into this list and
     * picture holders receive it each time they are bound.
     */
    public final ArrayList<Long> selectedIds;
    /**
     * Passed to holders when they are created, not looked up on each click, so clearSelectListener
     * does not reach a SampleViewHolder built earlier, which keeps its own final copy.
     */
    public ItemActionListener listener;
    public View headerView;
    /**
     * Native-ad holders read this at click time through getPositionClickListener, so it can be set
     * or replaced after those holders exist.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> itemClickListener;

    public AlbumAdapter(@Nullable ItemActionListener listener) {
        this.listener = listener;
        // Resets the loaded flag on the single shared registry each time an adapter is built,
        // which affects every other user of that registry.
        GuideRegistry.instance.setLoaded(false);

        this.selectedIds = new ArrayList<>();
    }

    /** The camera cell (view type 3), which a picker whose config shows the camera puts first. */
    public static final Object CAMERA_CELL = new Object();

    // View types: 1 picture, 2 title, 3 image, 4 sample, 5 native ad
    @Override
    public int getItemViewType(int position) {
        // Checks run in order. Only the exact CAMERA_CELL instance gives type 3, a MediaItem2
        // whose getType() is 1 gives 5, and any other MediaItem2 or any unknown object falls
        // through to 1.
        Object data = getData(position);
        if (data == CAMERA_CELL) {
            return 3;
        } else if (data instanceof String) {
            return 2;
        } else if (data instanceof AlbumSampleItem) {
            return 4;
        } else if (data instanceof MediaItem2 && ((MediaItem2) data).getType() == 1) {
            return 5;
        }
        return 1;
    }

    public final void setSelectedIds(@NonNull List<Long> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Replaces the contents rather than the list, so the reference already handed to holders
        // stays valid; nothing is notified, so rows show the new selection only when they are
        // rebound.
        selectedIds.clear();
        selectedIds.addAll(data);
    }

    public final void setItemClickListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> clickListener) {
        this.itemClickListener = clickListener;
    }

    @SuppressWarnings("unchecked")
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getPositionClickListener() {
        // The unchecked cast narrows the wildcard type; a function that accepts any supertype of
        // Integer can accept an Integer, so calling it with an int position stays valid.
        return (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) this.itemClickListener;
    }

    public final void clearSelectListener() {
        this.listener = null;
    }

    @Nullable
    public final View getHeaderView() {
        return this.headerView;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemViewHolder viewHolder;
        // Arrow cases do not fall through, so each branch sets viewHolder on its own before the
        // return.
        switch (viewType) {
            case 5 -> {
                // A native-ad holder needs the first selector, its config and an ad controller; if
                // any of these is null, viewHolder stays null and the branch falls back to a plain
                // photo holder below.
                PictureSelector selector = GuideRegistry.instance.getFirstSelector();
                app.gallery.model.PickerConfig config = selector == null ? null : selector.getConfig();
                viewHolder = null;
                if (config != null) {
                    NativeAdController nc = config.getAdView();
                    if (nc != null) {
                        // Adapts the controller's one-argument callback to itemClickListener,
                        // which is fetched on every click; it returns null when no listener is
                        // set.
                        final class OnItemClick extends Lambda<kotlin.Unit>
                                implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
                            OnItemClick() {
                                super(1);
                            }

                            @Override
                            public kotlin.Unit invoke(Integer integer) {
                                return onItemClick(integer.intValue());
                            }

                            public final kotlin.Unit onItemClick(int position) {
                                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> clickListener = AlbumAdapter.this.getPositionClickListener();
                                return (clickListener == null) ? null: clickListener.invoke(position);
                            }
                        }
                        viewHolder = nc.createViewHolder(parent, new OnItemClick());
                    }
                }
                if (viewHolder == null) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_album_photo, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                        R.layout.adapter_item_album_photo,\n                        parent, false\n                    )");
                    viewHolder = new PictureViewHolder(view, listener);
                }
            }
            case 4 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_album_media_camera, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                    R.layout.item_album_media_camera,\n                    parent,\n                    false\n                )");
                viewHolder = new SampleViewHolder(view, listener);
                // The sample row's view is recorded as headerView as soon as it is created, before
                // any bind.
                setHeaderView(viewHolder.itemView);
            }
            case 2 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_timeline_header_view, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                    R.layout.item_video_timeline_header_view,\n                    parent,\n                    false\n                )");
                viewHolder = new TitleHolder(view, listener);
            }
            // Type 4 uses the same camera layout, so the two types differ only in the holder class
            // that wraps it.
            case 3 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_album_media_camera, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                    R.layout.item_album_media_camera,\n                    parent,\n                    false\n                )");
                viewHolder = new ImageHolder(view, listener);
            }
            default -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_item_album_photo, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                    R.layout.adapter_item_album_photo,\n                    parent, false\n                )");
                viewHolder = new PictureViewHolder(view, listener);
            }
        }
        return viewHolder;
    }

    public final boolean isStickyType(int position) {
        int type = getItemViewType(position);
        // Title rows and native-ad rows are sticky. For example, a String entry gives type 2 and
        // returns true, while an ordinary photo gives 1 and returns false.
        return type == 2 || type == 5;
    }

    /** Rebinds the row that shows the picture, if it is in the list. */
    public final void updateItem(@NonNull MediaItem2 picture) {
        // Searches the whole data list using equals; when the picture is absent, indexOf gives -1
        // and no row is refreshed.
        int index = getDataList().indexOf(picture);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public final void setHeaderView(@Nullable View view) {
        this.headerView = view;
    }

    public final void clearSelection(@NonNull MediaItem2 picture) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        int index = 0;
        Iterator<Object> iterator = getDataList().iterator();
        while (iterator.hasNext()) {
            Object data = iterator.next();
            int i = index;
            index++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Matches by path, not by identity, and TextUtils.equals treats two null paths as
            // equal, so every entry sharing the path is unselected, not just the first.
            if (data instanceof MediaItem2 item &&
                    TextUtils.equals(((MediaItem2) data).path, picture.path)) {
                item.setSelected(false);
            }
        }
        // A full refresh is needed because more than one row may have changed and their positions
        // are not collected.
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Each branch reads the entry again and returns without binding when its class does not
        // match the holder type.
        if (viewHolder instanceof PictureViewHolder) {
            Object data = getData(position);
            MediaItem2 item = data instanceof MediaItem2 ? (MediaItem2) data : null;
            if (item == null) {
                return;
            }
            ((PictureViewHolder) viewHolder).bind(item, selectedIds, position, this);
        } else if (viewHolder instanceof ImageHolder) {
            ((ImageHolder) viewHolder).bind();
        } else if (viewHolder instanceof TitleHolder) {
            Object data = getData(position);
            String title = data instanceof String ? (String) data : null;
            if (title == null) {
                return;
            }
            ((TitleHolder) viewHolder).bind(title);
        } else if (viewHolder instanceof SampleViewHolder) {
            Object data = getData(position);
            AlbumSampleItem info = data instanceof AlbumSampleItem ? (AlbumSampleItem) data : null;
            if (info == null) {
                return;
            }
            ((SampleViewHolder) viewHolder).bind(info, position);
            // Holders are reused, so headerView is reset on every bind to follow whichever view
            // currently shows the sample row.
            headerView = viewHolder.itemView;
        } else if (viewHolder instanceof AlbumViewHolder) {
            ((AlbumViewHolder) viewHolder).bind(position);
        }
    }
}
