/*
 * Tracks a picture picker's selection and hands the chosen files back to the caller according to a
 * PickerConfig. Items enter through addPicture and leave through removePicture or swapPictures,
 * which keep selectedPictures and pictureIds in the same order. When the config has an image
 * callback, addPicture also loads a small thumbnail into bitmaps. deliverResult and onPathChosen
 * then report paths either through the config's callbacks or by setting an Intent result on the
 * activity and finishing it. Most getters read the config and fall back to fixed defaults when it
 * is null, which is also the state after release.
 */
package app.album.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.image.gallery.view.contract.GalleryController;
import app.image.gallery.view.contract.GalleryModel;
import app.image.gallery.view.contract.GalleryView;
import app.gallery.model.ImageCallback;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.gallery.model.ResultCallback;
import app.ui.notch.NotchAwareActivity;
import app.beauty.core.media.util.FileUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSelector {
    /**
     * Filled lazily from the controller's model by getCachedConfig and cleared by release.
     */
    public GalleryModel cachedModel;

    /**
     * May stay null; refreshTitle then does nothing and getCropHelper returns null.
     */
    public GalleryController controller;

    /**
     * Nullable; release sets it to null, after which every config-driven check uses its built-in
     * default.
     */
    public PickerConfig config;

    /**
     * Kept in the same order as pictureIds, so index i in both lists refers to one item.
     */
    public final ArrayList<MediaItem2> selectedPictures = new ArrayList<>();

    /**
     * Ids of the selected items; its size counts toward isFull, and removePicture uses an id's
     * position here to find the thumbnail in bitmaps.
     */
    public final ArrayList<Long> pictureIds = new ArrayList<>();

    /**
     * Thumbnails appended asynchronously by addPicture only while an image callback is configured,
     * then handed to that callback by deliverResult.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();


    public PictureSelector(PickerConfig pickerConfig) {
        this.config = pickerConfig;
    }

    // Uses false for the last argument when bit 2 of the mask is set
    public static void deliverResult$default(PictureSelector pictureSelector, Activity activity, ArrayList arrayList, boolean z, int mask) {
        // Only the bit with value 4 is read. Mask 4 with z true passes false; mask 0 passes z
        // unchanged.
        pictureSelector.deliverResult(activity, arrayList, (mask & 4) != 0 ? false : z);
    }

    /**
     * Returns the field itself, not a copy, so changes made through it affect this selector.
     */
    public static final ArrayList access$getBitmaps$p(PictureSelector pictureSelector) {
        return pictureSelector.bitmaps;
    }

    /**
     * Picks one delivery route in a fixed priority: image callback, then result callback, then
     * Intent results keyed on the configured request code. The first route that applies returns.
     * The flag z reaches only the result callback.
     */
    public final void deliverResult(Activity activity, ArrayList<MediaItem2> arrayList, boolean z) {
        // An empty selection delivers nothing, so no callback fires and the activity stays open.
        if (arrayList.size() == 0) {
            return;
        }
        // Skips delivery to an activity that is already going away.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PickerConfig pickerConfig = this.config;
        ImageCallback imageCallback = pickerConfig == null ? null : pickerConfig.getImageCallback();
        PickerConfig pickerConfig2 = this.config;
        ResultCallback resultCallback = pickerConfig2 == null ? null : pickerConfig2.getResultCallback();
        PickerConfig pickerConfig3 = this.config;
        // Without a config this is -1, which matches none of the Intent branches below, so only a
        // callback could deliver.
        int resultCode = pickerConfig3 == null ? -1 : pickerConfig3.getRequestCode();
        if (imageCallback != null) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            Iterator<MediaItem2> it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(it.next().path);
            }
            // Paths are in selection order, while bitmaps holds whatever thumbnails have finished
            // loading so far.
            imageCallback.onImages(activity, arrayList2, this.bitmaps);
            return;
        }
        if (resultCallback != null) {
            List<String> arrayList3 = new ArrayList<>();
            for (MediaItem2 mediaItem2 : arrayList) {
                String path = mediaItem2.path;
                arrayList3.add(path);
            }
            PickerConfig pickerConfig4 = this.config;
            resultCallback.onResult(activity, arrayList3, pickerConfig4 == null ? 0 : pickerConfig4.getMode(), z);
            return;
        }
        PickerConfig pickerConfig5 = this.config;
        // Single-return is not set here, and a null config also counts as not set. Only the first
        // item goes back, as a media store Uri in the Intent data, and the request code is used as
        // the result code.
        if (resultCode > -1 && !Intrinsics.areEqual(pickerConfig5 == null ? null : Boolean.valueOf(pickerConfig5.isSingleReturn()), Boolean.TRUE)) {
            MediaItem2 firstItem = CollectionsKt.getOrNull(arrayList, 0);
            if (firstItem == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setData(FileUtils.getMediaStoreUri(activity, new File(firstItem.path)));
            activity.setResult(resultCode, intent);
            // Turns off the exit animation before finishing, for activities of this type.
            if (activity instanceof NotchAwareActivity) {
                ((NotchAwareActivity) activity).animateExit = false;
            }
            activity.finish();
            return;
        }
        PickerConfig pickerConfig6 = this.config;
        // When single-return is set, the whole path list goes back in the
        // "chooser_result_picture_list" extra.
        if (resultCode > -1 && Intrinsics.areEqual(pickerConfig6 == null ? null : Boolean.valueOf(pickerConfig6.isSingleReturn()), Boolean.TRUE)) {
            ArrayList<String> arrayList4 = new ArrayList<>();
            Iterator<MediaItem2> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                arrayList4.add(it2.next().path);
            }
            Intent intent2 = new Intent();
            intent2.putStringArrayListExtra("chooser_result_picture_list", arrayList4);
            activity.setResult(resultCode, intent2);
            if (activity instanceof NotchAwareActivity) {
                ((NotchAwareActivity) activity).animateExit = false;
            }
            activity.finish();
            return;
        }
        // Reached only when the request code is -1 or below. A code of -2 returns the first item
        // with Activity.RESULT_OK, which is -1. Any other value delivers nothing.
        if (resultCode == -2) {
            MediaItem2 firstItem2 = CollectionsKt.getOrNull(arrayList, 0);
            if (firstItem2 == null) {
                return;
            }
            File file = new File(firstItem2.path);
            activity.setResult(-1, new Intent(null, FileUtils.getMediaStoreUri(activity, file)));
            activity.finish();
        }
    }

    public final boolean isRangeEnabled() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return false;
        }
        return pickerConfig.isRangeEnabled();
    }

    /**
     * Returns -1 when there is no config.
     */
    public final int getMaxSelectable() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return -1;
        }
        return pickerConfig.getMaxSelection();
    }

    /** The crop page's ratio height: the range's second bound. */
    public final int getMaxCount() {
        // Falls back to -1 without a config.
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return -1;
        }
        return pickerConfig.getMaxSize();
    }

    public final boolean isMultiSelect() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return false;
        }
        return pickerConfig.isMultiSelect();
    }

    /**
     * Defaults to true without a config, while most flags here default to false.
     */
    public final boolean isCropEnabled() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return true;
        }
        return pickerConfig.isCropEnabled();
    }

    public final boolean isPreviewOnly() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return false;
        }
        return pickerConfig.getPreviewOnly();
    }

    /**
     * Defaults to 1 without a config; getRemainingCount relies on this fallback.
     */
    public final int getCount() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return 1;
        }
        return pickerConfig.getPageSize();
    }

    /**
     * Returns -1 when the id is not selected. The long is boxed, so List.indexOf compares by
     * value.
     */
    public final int indexOfId(long id) {
        return this.pictureIds.indexOf(id);
    }

    public final boolean isCameraOnly() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return false;
        }
        return pickerConfig.getCameraOnly();
    }

    public final boolean isShowCamera() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return false;
        }
        return pickerConfig.isShowCamera();
    }

    public final boolean isSingleMode() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return false;
        }
        return pickerConfig.getSingleMode();
    }

    public final void refreshTitle() {
        PickerConfig pickerConfig = this.config;
        // A null config and a false flag both skip the refresh.
        boolean showTitle = Intrinsics.areEqual(pickerConfig == null ? null : Boolean.valueOf(pickerConfig.isShowTitle()), Boolean.TRUE);
        if (showTitle) {
            GalleryController galleryController = this.controller;
            if (galleryController == null) {
                return;
            }
            galleryController.refreshTitle();
        }
    }

    /**
     * Defaults to true without a config.
     */
    public final boolean isPreviewAllowed() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return true;
        }
        return pickerConfig.isPreviewAllowed();
    }

    /**
     * Reports one path. A result callback takes precedence. Otherwise, with range disabled, the
     * request code decides the Intent result; with range enabled, the path goes to
     * AlbumCropActivity instead.
     */
    public final void onPathChosen(Activity activity, String str) {
        PickerConfig pickerConfig = this.config;
        int resultCode = pickerConfig == null ? -1 : pickerConfig.getRequestCode();
        PickerConfig pickerConfig2 = this.config;
        ResultCallback resultCallback = pickerConfig2 == null ? null : pickerConfig2.getResultCallback();
        if (resultCallback != null) {
            List listToList = CollectionsKt.listOf(str);
            PickerConfig pickerConfig3 = this.config;
            // Under Kotlin's default-argument convention, mask 8 marks the fourth argument for its
            // declared default, so the callback gets that default rather than the false written
            // here.
            ResultCallback.DefaultImpls.onResult$default(resultCallback, activity, listToList, pickerConfig3 == null ? 0 : pickerConfig3.getMode(), false, 8, null);
            return;
        }
        PickerConfig pickerConfig4 = this.config;
        if (!Intrinsics.areEqual(pickerConfig4 == null ? null : Boolean.valueOf(pickerConfig4.isRangeEnabled()), Boolean.TRUE)) {
            // Checked before the generic branch because 3000 also satisfies resultCode > -1. This
            // case answers 3003 and parses the path directly as a Uri, not through the media
            // store.
            if (resultCode == 3000) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(str));
                activity.setResult(3003, intent);
                if (activity instanceof NotchAwareActivity) {
                    ((NotchAwareActivity) activity).animateExit = false;
                }
                activity.finish();
                return;
            }
            if (resultCode > -1) {
                Intent intent2 = new Intent();
                intent2.setData(FileUtils.getMediaStoreUri(activity, new File(str)));
                activity.setResult(resultCode, intent2);
                if (activity instanceof NotchAwareActivity) {
                    ((NotchAwareActivity) activity).animateExit = false;
                }
                activity.finish();
                return;
            }
            // Request codes below -1 other than -2 deliver nothing and leave the activity open.
            if (resultCode != -2) {
                return;
            }
            File file = new File(str);
            // -1 is Activity.RESULT_OK. The Intent has no action and carries the media store Uri
            // as its data.
            activity.setResult(-1, new Intent(null, FileUtils.getMediaStoreUri(activity, file)));
            activity.finish();
            return;
        }
        Intent intent3 = new Intent(activity, AlbumCropActivity.class);
        intent3.putExtra("image_path", str);
        // The crop activity's answer arrives in the host activity's onActivityResult under request
        // code 5000.
        activity.startActivityForResult(intent3, 5000);
    }

    public final void loadBitmap(Activity activity, MediaItem2 mediaItem2, Function1<? super Bitmap, Unit> function1) {
        // Skips starting a Glide load for an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(activity).asBitmap().load(mediaItem2.path);
        // Requests a 300x300 target decoded as RGB_565, which uses two bytes per pixel. A full
        // thumbnail then takes 300*300*2 = 180,000 bytes instead of 360,000 with ARGB_8888.
        RequestBuilder<Bitmap> overrideSize = bitmapTypeRequest
                .override(300, 300);
        RequestBuilder<Bitmap> request = overrideSize.format(DecodeFormat.PREFER_RGB_565);
        BitmapCallbackTarget bitmapCallbackTarget = new BitmapCallbackTarget(function1);
        // Glide runs the load asynchronously, so the bitmap reaches function1 only through this
        // target, after this method returns.
        request.into(bitmapCallbackTarget);
    }

    /**
     * Returns the live list, typed as List.
     */
    public final List<Long> getPictureIds() {
        return this.pictureIds;
    }

    public final ArrayList<MediaItem2> getSelectedPictures() {
        return this.selectedPictures;
    }

    public final GalleryController getController() {
        return this.controller;
    }

    public final GalleryView getCropHelper() {
        GalleryController galleryController = this.controller;
        // Returns null when no controller is set.
        return galleryController == null ? null : galleryController.getView();
    }

    /**
     * Caches the controller's model on the first success. A null result is not cached, so later
     * calls retry once a controller is set.
     */
    public final GalleryModel getCachedConfig() {
        GalleryModel galleryModel = this.cachedModel;
        if (galleryModel == null) {
            GalleryController galleryController = this.controller;
            galleryModel = galleryController == null ? null : galleryController.getModel();
            if (galleryModel == null) {
                return null;
            }
            this.cachedModel = galleryModel;
        }
        return galleryModel;
    }

    /**
     * Adds an item once. selectedPictures skips duplicates by the item's equals, and pictureIds
     * skips them by id.
     */
    public final void addPicture(MediaItem2 mediaItem2, Activity activity) {
        PickerConfig pickerConfig = this.config;
        ImageCallback imageCallback = pickerConfig == null ? null : pickerConfig.getImageCallback();
        // Checked before the id is added below, so a repeat call for the same item does not start
        // a second thumbnail load.
        if (imageCallback != null && !this.pictureIds.contains(mediaItem2.getId())) {
            loadBitmap(activity, mediaItem2, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    addBitmap(bitmap);
                    return Unit.INSTANCE;
                }

                public final void addBitmap(Bitmap bitmap) {
                    bitmaps.add(bitmap);
                }
            });
        }
        if (!this.selectedPictures.contains(mediaItem2)) {
            this.selectedPictures.add(mediaItem2);
        }
        if (!this.pictureIds.contains(mediaItem2.getId())) {
            this.pictureIds.add(mediaItem2.getId());
        }
    }

    /**
     * Clears selection state and config. The controller stays as set, so getCachedConfig can
     * refill the model from it.
     */
    public final void release() {
        this.cachedModel = null;
        this.config = null;
        this.selectedPictures.clear();
        this.pictureIds.clear();
        this.bitmaps.clear();
    }

    public final void removePicture(MediaItem2 mediaItem2) {
        // The id's position doubles as the thumbnail index. For example, with ids [5, 8, 9],
        // removing id 8 gives index 1, and bitmaps[1] is dropped if bitmaps has at least two
        // entries.
        int index = this.pictureIds.indexOf(mediaItem2.getId());
        if (index == -1) {
            return;
        }
        // Guards against there being fewer thumbnails than ids, as when no image callback is set
        // or loads are still pending.
        if (this.bitmaps.size() > index) {
            this.bitmaps.remove(index);
        }
        if (this.selectedPictures.contains(mediaItem2)) {
            this.selectedPictures.remove(mediaItem2);
        }
        if (this.pictureIds.contains(mediaItem2.getId())) {
            // Boxed so the call removes by value instead of treating the id as an index.
            this.pictureIds.remove(Long.valueOf(mediaItem2.getId()));
        }
    }

    /**
     * Sends one path to the result callback with mode 0 and the flag left to its default. Does
     * nothing without a callback or for an activity that is going away.
     */
    public final void startCrop(Activity activity, String str) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PickerConfig pickerConfig = this.config;
        ResultCallback resultCallback = pickerConfig == null ? null : pickerConfig.getResultCallback();
        if (resultCallback == null) {
            return;
        }
        List arrayList = new ArrayList<>();
        arrayList.add(str);
        ResultCallback.DefaultImpls.onResult$default(resultCallback, activity, arrayList, 0, false, 8, null);
    }

    /**
     * Exchanges two positions in both selectedPictures and pictureIds so their indexes stay
     * aligned; bitmaps is not reordered. An out-of-range index throws IndexOutOfBoundsException
     * from ArrayList.get. Example: ids [5, 8, 9] with swap(0, 2) become [9, 8, 5].
     */
    public final void swapPictures(int i, int i2) {
        ArrayList<MediaItem2> arrayList = this.selectedPictures;
        MediaItem2 fromItem = arrayList.get(i);
        MediaItem2 toItem = this.selectedPictures.get(i2);
        arrayList.set(i, toItem);
        this.selectedPictures.set(i2, fromItem);
        this.pictureIds.set(i, Long.valueOf(toItem.getId()));
        this.pictureIds.set(i2, Long.valueOf(fromItem.getId()));
    }

    public final void setController(GalleryController galleryController) {
        this.controller = galleryController;
    }

    /**
     * Page size minus the config's already-selected count; pictureIds is not subtracted. For
     * example, page size 9 with 2 already selected gives 7. With no config, the result is 1 - 0 =
     * 1.
     */
    public final int getRemainingCount() {
        PickerConfig pickerConfig = this.config;
        int selectedCount = pickerConfig == null ? 0 : pickerConfig.getSelectedCount();
        return getCount() - selectedCount;
    }

    /**
     * Defaults to true without a config.
     */
    public final boolean isFinishOnSelect() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            return true;
        }
        return pickerConfig.isAutoFinish();
    }

    public final PickerConfig getConfig() {
        return config;
    }

    public final int getPreviewCount() {
        PickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            // Returns -1 when there is no config.
            return -1;
        }
        return pickerConfig.getPreviewCount();
    }

    /**
     * True only when the ids plus the previously selected count exactly equal the page size. For
     * example, page size 9 with 3 already selected and 6 ids gives 9 == 9, which is true; 5 ids
     * gives false.
     */
    public final boolean isFull() {
        PickerConfig pickerConfig = this.config;
        int selectedCount = pickerConfig == null ? 0 : pickerConfig.getSelectedCount();
        PickerConfig pickerConfig2 = this.config;
        return this.pictureIds.size() + selectedCount == (pickerConfig2 == null ? 1 : pickerConfig2.getPageSize());
    }
}
