/*
 * Shows the device's picture albums as categories in a sticker category view, and each album's
 * pictures as sticker items. loadData picks a path by loadMode, which setSourceType derives from
 * the source type. Modes 1 and 3 query camera photos and album sets in the background, filter and
 * reorder the albums, then build one category per distinct bucket. Mode 10 queries all photos and
 * builds a single category for the first photo's bucket. Results return on the UI thread to
 * categoryView together with a ClassifyCallback, which fills a category with items when its page
 * changes and passes clicked items to refreshCallback.
 */
package app.cutout.core.ui.edit.gallery.pager.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import bolts.Task;

import norvenix.StickerCategoryView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.album.image.MediaQueryHelper;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.classify.tab.BaseFragment;
import app.classify.callback.ClassifyListener;
import app.gallery.media.loader.MediaGalleryLoader;
import app.analytics.event.StatsHelper;
import app.pager.RefreshCallback;
import app.model2.CategoryInfo;
import material.response.HttpResponse;
import material.model.MaterialKind;
import material.model.StickerClassify;
import material.model.StickerMaterial;

public class StringDecoder extends BaseFragment implements GalleryCategoryPage, app.promo.ui.tab.tool.crop.pager.page.PagerStatePage {

    /**
     * Set in onCreate; passed to setupCategories and used as the page label in stats events.
     */
    public String pageName;
    public View rootView;
    public StickerCategoryView categoryView;
    public RefreshCallback refreshCallback;
    /**
     * Chooses the load path in loadData, which item clicks update a resource id (1 only) and which
     * stats event a name change sends (2, 0 or 10).
     */
    public int loadMode = 1;
    /**
     * Null until a background load finishes; each load overwrites it, and showImageCategories and
     * ClassifyCallback read whatever the last load stored.
     */
    public ArrayList<MediaItem2> mediaItems;
    /**
     * Sent along with every clicked item to refreshCallback.
     */
    public int sourceType;

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "cutout_edit_page";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and reused; on later calls it is detached from its old parent
        // first, since Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ow, container, false);
            categoryView = rootView.findViewById(R.id.np);
            // Retrying reruns loadData with the current loadMode, so the retry follows the same
            // path as the first load.
            categoryView.setReloadOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void lazyLoad() {
        // Once the flag is set, later lazyLoad calls skip loading; only the reload button or a
        // direct loadData call fetches again.
        if (isForceLoad()) {
            return;
        }
        loadData();
        setForceLoad(true);
    }

    /**
     * In all-mode, items are split into one category per group name. Otherwise they all go into a
     * single unnamed category. Either way the result replaces the items of the category identified
     * by subUniqueId.
     */
    public final void showItems(List<MediaItem2> items, int subUniqueId, boolean isAllMode) {
        List<StickerClassify> classifies = new ArrayList<>();
        if (isAllMode) {
            // Group items by their group name, keeping the groups in first-seen order
            Map<String, List<MediaItem2>> groups =
                    Collections.synchronizedMap(new LinkedHashMap<String, List<MediaItem2>>());
            List<MediaItem2> subItems = null;
            for (int i = 0; i < items.size(); i++) {
                MediaItem2 item = items.get(i);
                if (groups.containsKey(item.getGroupName())) {
                    groups.get(item.getGroupName()).add(items.get(i));
                } else {
                    subItems = new ArrayList<>();
                    subItems.add(item);
                    groups.put(item.getGroupName(), subItems);
                }
            }
            // Category ids count from 0 in first-seen order. For group names A, B, A this gives id
            // 0 "A" with two stickers and id 1 "B" with one.
            int i = 0;
            for (Map.Entry<String, List<MediaItem2>> entry : groups.entrySet()) {
                String name = entry.getKey();
                List<MediaItem2> subList = entry.getValue();
                List<StickerMaterial> stickers = new ArrayList<>();
                for (MediaItem2 item : subList) {
                    // Each item's numeric id becomes the sticker's string id, and its picture's path
                    // is both its thumbnail and its file.
                    stickers.add(new StickerMaterial(String.valueOf(item.getId()), 0, "",
                            0, "", "", "", "", item.getPath(), true, item.getPath(),
                            MaterialKind.NORMAL, 0, 0, null, 0));
                }
                classifies.add(new StickerClassify(i, name.toString(),
                        "","","", stickers));
                i++;
            }
            categoryView.setupItems(subUniqueId, classifies, false);
        } else {
            List<StickerMaterial> stickers = new ArrayList<>();
            for (MediaItem2 item : items) {
                stickers.add(new StickerMaterial(String.valueOf(item.getId()), 0, "",
                        0, "", "", "", "", item.getPath(), true, item.getPath(),
                        MaterialKind.NORMAL, 0, 0, null, 0));
            }
            // The single category always gets id 0 and an empty name.
            classifies.add(new StickerClassify(0, "",
                    "","","", stickers));
            categoryView.setupItems(subUniqueId, classifies, false);
        }
    }

    public final void loadMediaItems() {
        Task.callInBackground(() -> {
            mediaItems = MediaQueryHelper.getCameraPhotos(CameraApp.getGlobalContext());
            List<GalleryAlbum> albumItems = MediaGalleryLoader.getInstance().copyAlbumSets();
            List<GalleryAlbum> bucketItems = new ArrayList<>();
            // With no albums, bucketItems stays empty and showCategories shows the no-data error.
            if (albumItems.size() > 0) {
                MediaItem2 f = null;
                if (mediaItems != null && mediaItems.size() > 0) {
                    f = mediaItems.get(0);
                }

                GalleryAlbum cameraBucket = null;

                for (GalleryAlbum item : albumItems) {
                    String path = item.getPath();
                    // Albums with a null path, or whose path contains "img_cache" or "quanodor_", are
                    // never listed.
                    if (path == null || path.contains("img_cache") ||
                            path.contains("quanodor_")) {
                        continue;
                    }

                    // The bucket of the first image is moved to the front
                    if (f != null) {
                        // An album whose getDateTaken value equals the first camera photo's bucket
                        // id is held aside instead of being listed. If several match, only the
                        // last is kept.
                        if (item.getDateTaken() == f.getBucketId()) {
                            cameraBucket = item;
                            continue;
                        }
                    }

                    bucketItems.add(item);
                }

                if (cameraBucket != null) {
                    // The held album goes to index 0, so it becomes the first category.
                    bucketItems.add(0, cameraBucket);
                }
            }

            return bucketItems;
        }).continueWith(task -> {
            // A page left (no longer attached) before the query ended has no child fragment
            // manager to set its categories up with.
            if (getHost() == null) {
                return null;
            }
            // A failed query passes null, which showCategories turns into the no-data error.
            if (task.isFaulted()) {
                showCategories(null);
            } else {
                showCategories(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void setSourceType(int type) {
        this.sourceType = type;
        // Map the source type to the load mode
        switch (type) {
            // Types other than 14, 15 and 16 leave loadMode unchanged. For example, 15 followed by
            // 99 keeps mode 3.
            case 14:
                loadMode = 1;
                break;

            case 15:
                loadMode = 3;
                break;

            case 16:
                loadMode = 10;
                break;

            default:
                break;
        }
    }

    @Override
    public void clearCategories() {
        // categoryView is null until onCreateView has run.
        if (categoryView == null) {
            return;
        }
        categoryView.reset();
    }

    public final void loadData() {
        // Any mode other than 1, 3 or 10 starts no load.
        switch (loadMode) {
            case 1:
            case 3:
                loadMediaItems();
                break;

            case 10:
                loadImageList();
                break;
        }
    }

    public final void loadImageList() {
        Task.callInBackground(() -> {
            // This replaces any camera photo list stored by loadMediaItems, so later page changes
            // compare against all photos.
            mediaItems = MediaQueryHelper.getAllPhotos(CameraApp.getGlobalContext());
            return mediaItems;
        }).continueWith(task -> {
            // A failed query shows nothing and leaves the view in its current state, as does a
            // page left (no longer attached) before the query ended.
            if (task.isFaulted() || getHost() == null) {
            } else {
                showImageCategories();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void showCategories(List<GalleryAlbum> albumItems) {
        // Null arrives here from a failed query. An empty list arrives when every album was
        // filtered out.
        if (albumItems == null || albumItems.isEmpty()) {
            categoryView.showError(HttpResponse.CODE_DATA_NULL);
            return;
        }

        ArrayList<CategoryInfo> categories = new ArrayList<>();
        // Albums are de-duplicated by their getDateTaken value, and the first one wins. Values 5,
        // 7, 5 give two categories, 5 and 7.
        Set<Long> bucketIds = new HashSet<>();
        for (GalleryAlbum item : albumItems) {
            if (bucketIds.contains(item.getDateTaken())) continue;
            // The cast keeps only the low 32 bits. ClassifyCallback casts the photo bucket id the
            // same way, so the ids still match.
            categories.add(new CategoryInfo((int) item.getDateTaken(),
                    item.getName(), new ArrayList<>()));
            bucketIds.add(item.getDateTaken());
        }

        if (categories.isEmpty()) {
            categoryView.showError(HttpResponse.CODE_DATA_NULL);
            return;
        }
        // getChildFragmentManager needs an attached fragment, which is why both load callbacks
        // check getHost before reaching here.
        categoryView.setupCategories(categories, false, new ClassifyCallback(), null, pageName,
                loadMode, getChildFragmentManager());
    }

    public final void showImageCategories() {
        if (mediaItems == null || mediaItems.isEmpty()) {
            categoryView.showError(HttpResponse.CODE_DATA_NULL);
            return;
        }

        ArrayList<CategoryInfo> categories = new ArrayList<>();
        // Only the first photo's bucket becomes a category, even though mediaItems holds every
        // photo.
        MediaItem2 f = mediaItems.get(0);
        categories.add(new CategoryInfo((int) f.getBucketId(),
                f.getBucketName(), new ArrayList<>()));
        if (categories.isEmpty()) {
            categoryView.showError(HttpResponse.CODE_DATA_NULL);
            return;
        }
        categoryView.setupCategories(categories, false, new ClassifyCallback(), null, pageName,
                loadMode, getChildFragmentManager());
    }

    @Override
    public void updateResource(int uniqueId, String resourceId) {
        // Updates that arrive before the view exists are dropped.
        if (categoryView != null) {
            categoryView.updateResourceId(uniqueId, resourceId);
        }
    }

    @Override
    public void onRegister() {
        Intrinsics.register(this);
    }

    @Override
    public void initData() {

    }

    // The pager's page calls (app.pager.FragmentListAdapter) under this package's names
    @Override
    public void updateState(int index, String data) {
        // The pager's index is used directly as the category's uniqueId.
        updateResource(index, data);
    }

    @Override
    public void onSelected() {
        // Selecting the page resets the category view rather than reloading it.
        clearCategories();
    }

    @Override
    public void refresh() {
        onRegister();
    }

    /**
     * Inner class, so it reads and writes the fragment's mediaItems, loadMode, categoryView and
     * refreshCallback.
     */
    public class ClassifyCallback implements ClassifyListener {
        @Override
        public void onPageChanged(int uniqueId, int position) {
            // The first image's bucket shows all cached images grouped
            if (mediaItems != null && mediaItems.size() > 0 &&
                    (int) mediaItems.get(0).getBucketId() == uniqueId) {
                showItems(mediaItems, uniqueId, true);
                return;
            }

            // Every other category queries that album's photos in the background, using uniqueId
            // as the album key.
            Task.callInBackground(() -> MediaQueryHelper.getAlbumPhotos(CameraApp.getGlobalContext(),
                    uniqueId)).continueWith(task -> {
                // A failed album query leaves the category's current items in place.
                if (task.isFaulted()) {
                    return null;
                }

                List<MediaItem2> albumItems = task.getResult();
                // Album pages are shown as one ungrouped category.
                showItems(albumItems, uniqueId, false);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public void onItemClick(int uniqueId, String stickerURL,
                                      StickerMaterial stickerInfo) {
            if (refreshCallback != null) {
                // The listener receives the clicked sticker built from the picture, together with
                // the source type.
                refreshCallback.onItemSelected(stickerInfo, sourceType);
            }

            // Only mode 1 records the clicked item's id, which is the picture's id as a string, as
            // the category's resource.
            if (1 == loadMode) {
                categoryView.updateResourceId(uniqueId, stickerInfo.getId());
            }
        }

        @Override
        public void onItemSelected(int uniqueId, String stickerURL, StickerMaterial stickerInfo) {

        }

        @Override
        public void onNameChanged(String str, String str2) {
            // Modes 1 and 3 send no stats event; only modes 2, 0 and 10 each send one with their
            // own asset label.
            if (2 == loadMode) {
                StatsHelper.sendSaveEvent("store_asset_click", pageName, "foreground",
                        "", "local_gallery", "local");
            } else if (loadMode == 0) {
                StatsHelper.sendSaveEvent("store_asset_click", pageName, "background",
                        "", "local_gallery", "local");
            } else if (10 == loadMode) {
                StatsHelper.sendSaveEvent("store_asset_click", pageName, "sticker",
                        "", "local_gallery", "local");
            }
        }
    }

}
