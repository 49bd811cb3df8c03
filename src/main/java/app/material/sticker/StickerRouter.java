/*
 * Routes loading and download events for sticker tabs to the StickerAdapter registered under each
 * tab's uid in a shared SparseArray. Each event method looks up the adapter by uid and forwards
 * its arguments to one adapter method. When no adapter is registered for a uid, the event is
 * dropped silently. releaseAdapters clears the three listeners on every adapter and leaves the
 * map's entries in place.
 */
package app.material.sticker;

import android.util.SparseArray;

import java.util.List;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.classify.holder.StickerAdapter;

import material.model.StickerClassify;
import material.model.StickerMaterial;

import app.core.util.Preconditions2;

public final class StickerRouter {

    /**
     * Held by reference, so adapters that the caller adds to or removes from this SparseArray
     * later are seen by every routing call.
     */
    public final SparseArray<StickerAdapter> adapterMap;

    public StickerRouter(SparseArray<StickerAdapter> adapterMap) {
        Preconditions2.checkNotNullParameter(adapterMap, "mResourceRecyclerViewAdapterMap");
        this.adapterMap = adapterMap;
    }

    /**
     * Passes the topics and the loading flag to setTopics on the adapter for this uid.
     */
    public void onTopicsLoaded(int uid, List<StickerClassify> stickerTopicsList, boolean loading, boolean end) {
        Preconditions2.checkNotNullParameter(stickerTopicsList, "stickerTopicsList");
        StickerAdapter adapter = adapterMap.get(uid);
        if (adapter != null) {
            adapter.setTopics(stickerTopicsList, loading);
        }
    }

    /**
     * Hands the page of materials and the end flag to fillData, so the adapter decides whether
     * more pages remain.
     */
    public void onWordicsLoaded(int uid, List<? extends StickerMaterial> wordicsList, boolean end) {
        Preconditions2.checkNotNullParameter(wordicsList, "wordicsList");
        StickerAdapter adapter = adapterMap.get(uid);
        if (adapter != null) {
            adapter.fillData(wordicsList, end);
        }
    }

    /**
     * The boxed uid lets callers pass null, which is ignored. Otherwise it is unboxed for the
     * SparseArray lookup and the adapter is asked to load its next page.
     */
    public void onLoadingStarted(Integer uid) {
        if (uid == null) {
            return;
        } else {

            StickerAdapter adapter = adapterMap.get(uid);
            if (adapter != null) {
                adapter.loadNextPage();
            }
        }
    }

    /**
     * Ends a load by letting the adapter update its state; onLoadingCancelled below goes to
     * notifyLoadResult instead.
     */
    public void onLoadingFinished(Integer uid) {
        if (uid == null) {
            return;
        } else {
            StickerAdapter adapter = adapterMap.get(uid);
            if (adapter != null) {
                adapter.updateStateAfterLoad();
            }
        }
    }

    public void onLoadingCancelled(Integer uid) {
        if (uid == null) {
            return;
        } else {
            StickerAdapter adapter = adapterMap.get(uid);
            if (adapter != null) {
                adapter.notifyLoadResult();
            }
        }
    }


    public void onStickerProgress(int uid, String materialFileName, int progress) {
        Preconditions2.checkNotNullParameter(materialFileName, "stickerId");
        StickerAdapter adapter = adapterMap.get(uid);
        if (adapter != null) {
            adapter.updateProgress(materialFileName, progress);
        }
    }

    /**
     * The adapter matches the finished item by materialFileName and receives the local path of the
     * downloaded file.
     */
    public void onStickerDownloaded(int uid, String materialFileName, String path) {
        Preconditions2.checkNotNullParameter(materialFileName, "stickerId");
        Preconditions2.checkNotNullParameter(path, "filePath");
        StickerAdapter adapter = adapterMap.get(uid);
        if (adapter != null) {
            adapter.onDownloadComplete(materialFileName, path);
        }
    }

    /**
     * The download task itself is passed to onDownloadFailed, so the adapter can read the failed
     * task's details.
     */
    public void onStickerError(int uid, String stickerName, BaseDownloadTask downloadInfo) {
        Preconditions2.checkNotNullParameter(stickerName, "stickerId");
        Preconditions2.checkNotNullParameter(downloadInfo, "error");
        StickerAdapter adapter = adapterMap.get(uid);
        if (adapter != null) {
            adapter.onDownloadFailed(stickerName, downloadInfo);
        }
    }

    // Detaches the listeners from every registered adapter
    public final void releaseAdapters() {
        int size = adapterMap.size();
        if (size > 0) {
            int index = 0;
            // The size > 0 guard is needed because a do-while runs its body once before testing.
            // Since size is read only once, the map must not change while this loop runs.
            do {
                adapterMap.keyAt(index);
                StickerAdapter adapter = adapterMap.valueAt(index);
                // Nulling the three listeners drops each adapter's references to them, while the
                // adapters themselves stay registered in the map.
                adapter.setClassifyListener(null);
                adapter.setDetailStickerListener(null);
                adapter.setAdapterListener(null);
                index++;
            } while(index < size);
        }
    }
}
