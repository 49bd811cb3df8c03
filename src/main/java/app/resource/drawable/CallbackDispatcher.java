/*
 * Routes download and listing events to the adapter registered for a file type, looked up by
 * integer key in a shared map. Each dispatch method checks its arguments, looks up the adapter,
 * and returns quietly when the map is null or has no adapter for that key, so events for
 * unregistered types are dropped. The constructor stores the caller's map itself, so entries the
 * owner adds or removes later affect later dispatches.
 */
package app.resource.drawable;

import app.material.pager.TabResourceRecyclerViewAdapter;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import com.liulishuo.filedownloader.BaseDownloadTask;
import java.util.HashMap;
import java.util.List;
import app.core.util.Preconditions2;

public final class CallbackDispatcher {
    /**
     * Public and non-final, so it can be replaced or set to null after construction; every
     * dispatch method re-checks it for null before the lookup.
     */
    public HashMap<Integer, TabResourceRecyclerViewAdapter> callbacks;

    public CallbackDispatcher(HashMap<Integer, TabResourceRecyclerViewAdapter> callbacks) {
        Preconditions2.checkNotNull(callbacks, "map");
        this.callbacks = callbacks;
    }

    /**
     * Hands a failed task to the adapter for this type, keyed by the resource id.
     */
    public void dispatchError(int fileType, String id, BaseDownloadTask downloadInfo) {
        Preconditions2.checkNotNull(id, "stickerId");
        Preconditions2.checkNotNull(downloadInfo, "error");

        if (callbacks == null) return;
        // The int type is autoboxed to Integer, so it finds the same entries as the Integer-typed
        // methods below.
        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        adapter.onDownloadFailed(id, downloadInfo);

    }

    /**
     * Tells the adapter where the finished file for this id was stored.
     */
    public void dispatchDownloaded(int fileType, String id, String filePath) {
        Preconditions2.checkNotNull(id, "stickerId");
        Preconditions2.checkNotNull(filePath, "filePath");
        if (callbacks == null) return;
        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        adapter.updateStickerPath(id, filePath);

    }

    /**
     * Passes a page of topics on unchanged, with the flags for whether more pages follow and
     * whether this is the first page.
     */
    public void dispatchTopics(int fileType, List<StickerClassify> stickerTopicsList, boolean hasMore, boolean firstPage) {
        Preconditions2.checkNotNull(stickerTopicsList, "stickerTopicsList");
        if (callbacks == null) return;
        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        adapter.setTopicList(stickerTopicsList, hasMore, firstPage);

    }

    /**
     * The progress value is forwarded as given, without any range check here.
     */
    public void dispatchProgress(int fileType, String stickerId, int progress) {
        Preconditions2.checkNotNull(stickerId, "stickerId");

        if (callbacks == null) return;
        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        adapter.updateProgress(stickerId, progress);
    }

    /**
     * The cache flag is passed straight through to setStickerList.
     */
    public void dispatchWordics(int fileType, List<StickerMaterial> wordicList, boolean cache) {
        Preconditions2.checkNotNull(wordicList, "wordicsList");

        if (callbacks == null) return;

        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;

        adapter.setStickerList(wordicList, cache);

    }

    /**
     * HashMap accepts a null key, so a null type is looked up as that key instead of failing.
     */
    public void dispatchStart(Integer fileType) {
        if (callbacks == null) return;

        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        // A start event reaches the adapter as a call to loadMore.
        adapter.loadMore();
    }

    public void dispatchUpdateLoadState(Integer fileType) {
        if (callbacks == null) return;

        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        adapter.updateLoadState();

    }

    /** A page could not load for want of network: the tab stops loading and shows what it has. */
    public void dispatchNoNetwork(Integer fileType) {
        // There is no separate no-network hook on the adapter; this case takes the same path as a
        // check-load-result event.
        dispatchCheckLoadResult(fileType);
    }

    public void dispatchCheckLoadResult(Integer fileType) {
        if (callbacks == null) return;

        TabResourceRecyclerViewAdapter adapter = callbacks.get(fileType);
        if (adapter == null) return;
        adapter.checkLoadResult();

    }
}
