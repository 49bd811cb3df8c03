/*
 * Loads every image from the media store off the main thread and holds it in a list that the host
 * shows when it implements ListContract. A tap on an entry is then routed by the first
 * PictureSelector in GuideRegistry. loadNextPage runs the query through a bolts Task and continues
 * on the UI thread, where the result replaces items and is passed to showItems. goToPage reads
 * items by index, so it only acts once a load has filled the list. Both the load continuation and
 * goToPage check isActivityInvalid, so no toast or view update reaches a finishing or destroyed
 * activity.
 */
package app.album.portrait.presenter;

import android.app.Activity;
import android.content.Context;

import bolts.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import ui.loading.overlay.OverlayHost;
import app.common.core.ui.overlay.base.BasePresenter;
import app.common.core.toast.ToastUtil;
import app.photo.ui.album.R;
import item.ListContract;
import item.Paginator;
import app.gallery.model.MediaItem2;
import app.album.image.GuideRegistry;
import app.album.image.MediaQueryHelper;
import app.album.image.PictureSelector;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumListPresenterImpl extends BasePresenter implements Paginator {
    /**
     * Shared by the load continuation, which clears and refills it on the UI thread, and goToPage,
     * which indexes into it; it starts empty, so a tap before the first load finds no item and
     * does nothing.
     */
    public ArrayList<MediaItem2> items = new ArrayList<>();

    /**
     * Returns true when there is no host, the host's context is not an Activity, or that activity
     * is finishing or destroyed, so a result that arrives late is dropped.
     */
    public final boolean isActivityInvalid() {
        OverlayHost host = getHost();
        Activity activity = null;
        Context context;
        if (host == null) {
            context = null;
        } else {
            context = host.getContext();
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Continuation for the background query, run on the UI thread. A null task or null result
     * leaves items untouched; otherwise the list is refilled in place, so listContract receives
     * the same instance that goToPage later indexes.
     */
    public static final Unit onItemsLoaded$lambda$0(AlbumListPresenterImpl albumListPresenterImpl, ListContract listContract, Task task) {
        Object result;
        if (task != null && task.isFaulted()) {
            // A failed query keeps the current list and tells the user, unless the screen is gone.
            if (!albumListPresenterImpl.isActivityInvalid()) {
                // isActivityInvalid just returned false, which means the host exists and its
                // context is an Activity, so this cast matches what it checked.
                Activity activity = (Activity) albumListPresenterImpl.getHost().getContext();
                ToastUtil.show(activity, String.valueOf(task.getError()));
            }
            return Unit.INSTANCE;
        }
        if (task == null) {
            result = null;
        } else {
            result = task.getResult();
        }
        if (result != null) {
            // Checked again because the query can finish after the screen has closed; returning
            // here keeps the previous items.
            if (albumListPresenterImpl.isActivityInvalid()) {
                return Unit.INSTANCE;
            }
            // Replaces rather than appends: each load queries all images, so loading again yields
            // the full list, not a further page.
            albumListPresenterImpl.items.clear();
            albumListPresenterImpl.items.addAll((Collection) task.getResult());
            listContract.showItems(albumListPresenterImpl.items);
        }
        return Unit.INSTANCE;
    }

    public static final ArrayList queryAllImages$lambda$1(Context context) {
        return MediaQueryHelper.getAllImageList(context);
    }

    @Override
    public void loadNextPage() {
        OverlayHost host = getHost();
        ListContract listContract = host instanceof ListContract ? (ListContract) host : null;
        if (listContract != null) {
            Context context = listContract.getContext();
            if (context != null) {
                Task.callInBackground(() -> AlbumListPresenterImpl.queryAllImages$lambda$1(context))
                        .continueWith(task -> AlbumListPresenterImpl.onItemsLoaded$lambda$0(this, listContract, task), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    @Override
    public void goToPage(int i) {
        if (isActivityInvalid()) {
            return;
        }
        OverlayHost host = getHost();
        ListContract listContract = null;
        Context context = host == null ? null : host.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        PictureSelector pictureSelector = GuideRegistry.instance.getFirstSelector();
        // Comparing the Boolean against TRUE treats a missing selector as false, so a null
        // selector falls through to the else branch.
        if (Intrinsics.areEqual(pictureSelector == null ? null : Boolean.valueOf(pictureSelector.isSingleMode()), Boolean.TRUE)) {
            OverlayHost host2 = getHost();
            if (host2 instanceof ListContract) {
                listContract = (ListContract) host2;
            }
            if (listContract == null) {
                return;
            }
            // getOrNull returns null for an index out of range, e.g. i = 5 with 3 items, so a
            // stale position ends the tap without an exception.
            MediaItem2 item = CollectionsKt.getOrNull(this.items, i);
            if (item == null) {
                return;
            }
            // The file may have been deleted since the query ran; instead of passing on its path,
            // the user is told and the path goes to removeFromMediaStore.
            if (!new File(item.path).exists()) {
                ToastUtil.show(activity, activity.getString(R.string.photo_has_already_deleted));
                MediaQueryHelper.removeFromMediaStore(activity, item.path);
                return;
            }
            String str = item.path;
            listContract.showMessage(str);
        } else {
            PictureSelector pictureSelector2 = GuideRegistry.instance.getFirstSelector();
            if (Intrinsics.areEqual(pictureSelector2 == null ? null : Boolean.valueOf(pictureSelector2.isFinishOnSelect()), Boolean.TRUE)) {
                PictureSelector pictureSelector3 = GuideRegistry.instance.getFirstSelector();
                // Camera-only pickers skip this shortcut and reach the updateItems route below.
                if (!Intrinsics.areEqual(pictureSelector3 == null ? null : Boolean.valueOf(pictureSelector3.isCameraOnly()), Boolean.TRUE)) {
                    // selection mode: hand the picked picture straight back
                    MediaItem2 item = CollectionsKt.getOrNull(this.items, i);
                    if (item == null) {
                        return;
                    }
                    if (!new File(item.path).exists()) {
                        ToastUtil.show(activity, activity.getString(R.string.photo_has_already_deleted));
                        MediaQueryHelper.removeFromMediaStore(activity, item.path);
                        return;
                    }
                    // deliverResult takes a list, so the one picked item is wrapped in a
                    // single-element list.
                    ArrayList<MediaItem2> arrayList = new ArrayList<>();
                    arrayList.add(item);
                    // Fetched again after the checks; if the registry holds no selector by now,
                    // nothing is delivered.
                    PictureSelector pictureSelector4 = GuideRegistry.instance.getFirstSelector();
                    if (pictureSelector4 == null) {
                        return;
                    }
                    // A picker with a crop range goes through the crop page first (onPathChosen).
                    if (pictureSelector4.isRangeEnabled()) {
                        pictureSelector4.onPathChosen(activity, item.path);
                        return;
                    }
                    pictureSelector4.deliverResult(activity, arrayList, true);
                    return;
                }
            }
            OverlayHost host2 = getHost();
            if (host2 instanceof ListContract) {
                listContract = (ListContract) host2;
            }
            if (listContract == null) {
                return;
            }
            MediaItem2 item = CollectionsKt.getOrNull(this.items, i);
            if (item == null) {
                return;
            }
            if (!new File(item.path).exists()) {
                ToastUtil.show(activity, activity.getString(R.string.photo_has_already_deleted));
                MediaQueryHelper.removeFromMediaStore(activity, item.path);
                return;
            }
            // Passes the whole list and the tapped index rather than the single item.
            listContract.updateItems(this.items, i);
        }
    }
}
