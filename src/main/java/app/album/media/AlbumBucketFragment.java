/*
 * Shows the album buckets in a RecyclerView and passes the host's callbacks to its adapter.
 * onInitView reads the buckets and the selected id from the fragment arguments, builds the
 * adapter, then gives it the selected id, the data, the click callback and the selection filter.
 * Because the callback and filter are read only at that point, setSelectionCallback and
 * setSelectFilter must be called before onInitView to reach the adapter. setItems swaps the data
 * later, and showing the fragment again redraws the list.
 */
package app.album.media;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.normetra.cameraorpcts.R;
import album.ViewIds;
import app.gallery.model.GalleryAlbum;
import app.page.base.BaseFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlbumBucketFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public AlbumListAdapter adapter;

    /**
     * Stays -1 when there are no arguments and the bucket list is empty.
     */
    public long selectedBucketId = -1L;

    public Function2<? super Boolean, ? super Integer, Unit> selectionCallback;

    public Function1<? super java.lang.Long, Boolean> selectFilter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws each time the fragment becomes visible again, so the rows show any state that
        // changed while it was hidden.
        if (!hidden && adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void setSelectFilter(Function1<? super java.lang.Long, Boolean> it) {
        this.selectFilter = it;
    }

    @Override
    public void onInitView(Bundle bundle) {
        setContentView(R.layout.album_bucket_list);

        List list;
        Bundle arguments = getArguments();
        if (arguments == null) {
            list = null;
        } else {
            list = arguments.getParcelableArrayList("key_album_bucket_bundle");
        }
        if (list == null) {
            list = new ArrayList();
        }

        Bundle arguments2 = getArguments();
        Long selectId;
        if (arguments2 == null) {
            selectId = null;
        } else {
            // getLong gives 0 for an absent key, so when arguments exist selectId is never null
            // and the fallback below runs only when there are no arguments at all.
            selectId = Long.valueOf(arguments2.getLong("key_album_bucket_id_SELECT"));
        }

        // Without arguments, fall back to the first bucket in the list.
        if (selectId == null) {
            GalleryAlbum item = (GalleryAlbum) CollectionsKt.getOrNull(list, 0);
            // The fallback takes the first bucket's getDateTaken() value as the id, or -1 for an
            // empty list.
            selectId = Long.valueOf(item == null ? -1L : item.getDateTaken());
        }

        this.selectedBucketId = selectId.longValue();
        this.recyclerView = (RecyclerView) findViewById(ViewIds.rv_album_bucket);

        // The adapter is built only if the layout holds the list view; otherwise every adapter
        // step below is skipped and setItems does nothing.
        if (this.recyclerView != null) {
            adapter = new AlbumListAdapter();
            this.recyclerView.setAdapter(adapter);
        }

        if (this.adapter != null) {
            adapter.setSelectedId(this.selectedBucketId);
            adapter.replaceData(list);
            adapter.setOnItemClickListener(getSelectionCallback());
            adapter.setSelectedChecker(getSelectFilter());
        }
    }

    public final Function2<Boolean, Integer, Unit> getSelectionCallback() {
        return (Function2<Boolean, Integer, Unit>) this.selectionCallback;
    }

    public final void setSelectionCallback(Function2<? super Boolean, ? super Integer, Unit> function2) {
        this.selectionCallback = function2;
    }

    public final Function1<java.lang.Long, Boolean> getSelectFilter() {
        return (Function1<java.lang.Long, Boolean>) this.selectFilter;
    }

    public final void setItems(List<? extends GalleryAlbum> d) {
        // Calls made before the fragment is added or before onInitView built the adapter are
        // dropped, not queued.
        if (isAdded() && adapter != null) {
            adapter.replaceData(d);
        }
    }
}
