/*
 * Lets the user place bitmap stickers over a photo passed in the fragment arguments, then flattens
 * the edited image into one bitmap. initViews loads the photo and fills a horizontal picker;
 * tapping an item calls addStickerView, which builds a StickerView, attaches its bitmap and
 * listener, and adds it both to the stickers list and as a child of the image view. The list and
 * those children are kept in step: handleStickerAction removes a sticker from both, and
 * resetEditModes walks the list so one sticker at a time is left in edit mode. getCroppedBitmap
 * composites the result, and newInstance supplies the "Photo" argument that initViews requires.
 */
package app.photo.sticker.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.ImageEditView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.normetra.cameraorpcts.R;
import app.crop.CroppedBitmapProvider;
import app.camerax.binding.ItemStickerListBinding;
import app.camerax.binding.StickerBinding;
import media.model.Photo;
import app.crop.sticker.VideoUtils;
import app.photo.sticker.StickerView;
import app.ui2.BaseBindingFragment;
import app.ui.click.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * you can add a sticker to any photo
 */
public final class StickerEditorFragment extends BaseBindingFragment<StickerBinding> implements CroppedBitmapProvider {
    /**
     * Holds the newInstance factory that builds this fragment with its required argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getStickers call and holds the sticker views in the order they were
     * added; resetEditModes and handleStickerAction both work on this list.
     */
    public final Lazy<List<StickerView>> stickers = LazyKt.lazy(StickerListInitializer.INSTANCE);

    /**
     * Incremented before each StickerView is built, so the first sticker gets id 1; it is never
     * decremented on removal, so ids are not reused within one fragment instance.
     */
    public int stickerId;

    @Override
    public StickerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        StickerBinding inflate = StickerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void initViews(StickerBinding stickerBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(stickerBinding, "binding");
        // The key must match the one newInstance writes; checkNotNull throws if the fragment was
        // created without that argument.
        Photo argument = (Photo) requireArguments().getParcelable("Photo");
        Intrinsics.checkNotNull(argument);
        stickerBinding.imageView.setImage(argument.getUri());
        RecyclerView recyclerView = stickerBinding.recyclerView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Iterable<app.crop.sticker.DrawableSticker> loadStickers = VideoUtils.getStickers(requireContext);
        // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
        // otherwise, only as the initial capacity.
        ArrayList<CheckedSticker> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loadStickers, 10));
        for (app.crop.sticker.DrawableSticker sticker : loadStickers) {
            // Every entry starts unchecked, so no picker item is highlighted until the first tap.
            arrayList.add(new CheckedSticker(false, sticker));
        }
        final List<CheckedSticker> list = arrayList;
        // Orientation 0 is horizontal and false keeps the normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<ExplicitUrlLauncher>() {
            @Override
            public ExplicitUrlLauncher onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemStickerListBinding inflate = ItemStickerListBinding.inflate(LayoutInflater.from(recyclerView.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                            LayoutInflater.from(\n                                context\n                            ), parent, false\n                        )");
                return new ExplicitUrlLauncher(inflate);
            }

            @Override
            public void onBindViewHolder(ExplicitUrlLauncher explicitUrlLauncher, int position) {
                Intrinsics.checkNotNullParameter(explicitUrlLauncher, "holder");
                CheckedSticker checkedSticker = list.get(position);
                app.crop.sticker.DrawableSticker sticker = checkedSticker.getSticker();
                View view = explicitUrlLauncher.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                final List<CheckedSticker> stickerListItem = list;
                final StickerEditorFragment stickerEditorFragment = StickerEditorFragment.this;
                final RecyclerView.Adapter<ExplicitUrlLauncher> adapter = this;
                final int i2 = position;
                ViewClickKt.onDebouncedClick(view, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // A new sticker view is added on every tap, even when the tapped item is
                        // already the checked one.
                        StickerEditorFragment.addStickerTo(stickerEditorFragment, sticker);
                        // Linear search for the first checked entry, leaving index at -1 when none
                        // is checked. Example: states [false, true, false] and a tap on position 2
                        // find index 1, uncheck and refresh it, then check and refresh 2. Tapping
                        // the checked item unchecks then rechecks it, so it stays highlighted.
                        Iterator<CheckedSticker> it = stickerListItem.iterator();
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            } else if (it.next().isChecked()) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        int lastChecked = index;
                        if (lastChecked != -1) {
                            stickerListItem.get(lastChecked).setChecked(false);
                            adapter.notifyItemChanged(lastChecked);
                        }
                        stickerListItem.get(i2).setChecked(true);
                        adapter.notifyItemChanged(i2);
                        return Unit.INSTANCE;
                    }
                });
                explicitUrlLauncher.getBinding().image.setImageResource(sticker.getSampleResourceId());
                // The indicator colour is set on every bind from the checked flag, so a recycled
                // holder never keeps the previous item's colour.
                explicitUrlLauncher.getBinding().indicator.setBackgroundColor(checkedSticker.isChecked() ? ContextCompat.getColor(recyclerView.getContext(), R.color.nc_base_color_15114A) : ContextCompat.getColor(recyclerView.getContext(), R.color.nc_base_color_6C6D72));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    /**
     * end is -1 for an empty list, which skips the loop; otherwise indexes 0 through end are each
     * taken out of edit mode and redrawn.
     */
    public final void resetEditModes() {
        int end = getStickers().size() - 1;
        if (end >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                getStickers().get(i).setStickEditMode(false);
                getStickers().get(i).invalidate();
                if (i != end) {
                    i = next;
                } else {
                    return;
                }
            }
        }
    }

    public final void setupSticker(StickerView stickerView) {
        // Routes remove and select events from the sticker back to handleStickerAction with this
        // fragment.
        stickerView.setOnStickerListener((position, action, sticker) -> handleStickerAction(this, position, action, sticker));
    }

    @Override
    public Bitmap getCroppedBitmap() {
        ImageEditView image = getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(image, "requireBinding().image");
        // The drawing cache must be enabled before getDrawingCache is read for the view's
        // snapshot.
        image.setDrawingCacheEnabled(true);
        Bitmap mBitmap = Bitmap.createBitmap(image.getDrawingCache());
        Intrinsics.checkNotNullExpressionValue(mBitmap, "createBitmap(image.drawingCache)");
        Bitmap result = null;
        // Any failure while capturing or compositing is logged and the method returns null, so
        // callers must handle a null bitmap.
        try {
            Bitmap croppedBitmap = image.capture();
            Intrinsics.checkNotNullExpressionValue(croppedBitmap, "image.capture()");
            // The output takes the captured image's size; the capture is drawn first and the view
            // snapshot on top at the origin, so any part of the snapshot beyond that size is
            // clipped.
            Bitmap mFullScreenBitmap = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mFullScreenBitmap);
            canvas.drawBitmap(croppedBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(mBitmap, 0.0f, 0.0f, null);
            // Both source bitmaps are released once drawn, because only the composite is returned.
            croppedBitmap.recycle();
            mBitmap.recycle();
            result = mFullScreenBitmap;
        } catch (Throwable e) {
            Log.e("AppContextHolder", "getCroppedBitmap failed", e);
            // The isRecycled check avoids recycling the snapshot twice when the failure happens
            // after it was already released.
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }
        return result;
    }

    // action 1 removes the sticker, action 2 selects it for editing
    public static final void handleStickerAction(StickerEditorFragment fragment, int position, int action, StickerView sticker) {
        // Case 1 drops the sticker from the image view and from the list, so later resetEditModes
        // calls skip it. Case 2 clears every edit mode before enabling this one, leaving a single
        // sticker selected. Other action codes are ignored.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (action) {
            case 1:
                fragment.getBinding().imageView.removeView(sticker);
                fragment.getStickers().remove(sticker);
                return;
            case 2:
                fragment.resetEditModes();
                sticker.setStickEditMode(true);
                return;
            default:
                return;
        }
    }

    public final List<StickerView> getStickers() {
        // The first call runs StickerListInitializer and later calls return that same list.
        return (List) this.stickers.getValue();
    }

    /**
     * Lazy initializer that returns a new empty ArrayList on each invoke; the Lazy field calls it
     * once per fragment.
     */
    public static final class StickerListInitializer extends Lambda<List<StickerView>> implements Function0<List<StickerView>> {
        public static final StickerListInitializer INSTANCE = new StickerListInitializer();

        public StickerListInitializer() {
            super(0);
        }

        @Override
        public final List<StickerView> invoke() {
            return new ArrayList<>();
        }
    }

    /**
     * Static bridge used by the picker's click callback to reach addStickerView.
     */
    public static final void addStickerTo(StickerEditorFragment this$0, app.crop.sticker.DrawableSticker mockSticker) {
        this$0.addStickerView(mockSticker);
    }

    public final void addStickerView(app.crop.sticker.DrawableSticker mockSticker) {
        this.stickerId++;
        StickerView iv = new StickerView(getActivity(), this.stickerId);
        // decodeResource can return null, and setStickerBitmap then does nothing, yet the view is
        // still added to the list and the image view, with no bitmap or listener.
        setStickerBitmap(BitmapFactory.decodeResource(getResources(), mockSticker.getSampleResourceId()), iv);
        getStickers().add(iv);
        getBinding().imageView.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Pairs a picker sticker with its highlight flag; the click handler keeps at most one entry
     * checked.
     */
    public static final class CheckedSticker {
        public boolean checked;
        public final app.crop.sticker.DrawableSticker sticker;

        public CheckedSticker(boolean checked, app.crop.sticker.DrawableSticker sticker) {
            Intrinsics.checkNotNullParameter(sticker, "sticker");
            this.checked = checked;
            this.sticker = sticker;
        }

        public final app.crop.sticker.DrawableSticker getSticker() {
            return this.sticker;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckedSticker)) {
                return false;
            }
            CheckedSticker checkedSticker = (CheckedSticker) other;
            // Equality and the hash code both include the mutable checked flag, so either can
            // change after setChecked.
            return isChecked() == checkedSticker.isChecked() && Intrinsics.areEqual(getSticker(), checkedSticker.getSticker());
        }

        @Override
        public int hashCode() {
            // Example: a checked entry whose sticker hash is h yields 31 + h, and an unchecked one
            // yields h.
            int checkedHash = isChecked() ? 1 : 0;
            return (checkedHash * 31) + getSticker().hashCode();
        }

        @Override
        public String toString() {
            return "WithCheckState(checked=" + isChecked() + ", sticker=" + getSticker() + ")";
        }
    }

    /**
     * View holder that keeps the item binding so the adapter can reach the image and indicator
     * views.
     */
    public static final class ExplicitUrlLauncher extends RecyclerView.ViewHolder {
        public final ItemStickerListBinding binding;

        public ExplicitUrlLauncher(ItemStickerListBinding itemStickerListBinding) {
            super(itemStickerListBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemStickerListBinding, "binding");
            this.binding = itemStickerListBinding;
        }

        public final ItemStickerListBinding getBinding() {
            return this.binding;
        }
    }

    public final void setStickerBitmap(Bitmap maskBmp, StickerView stickerView) {
        // With a null bitmap the view gets no bitmap, listener or edit mode. Otherwise the others
        // are cleared before this one enters edit mode; the new view is not yet in the list here,
        // so resetEditModes leaves it untouched.
        if (maskBmp != null) {
            stickerView.setBitmap(maskBmp);
            setupSticker(stickerView);
            resetEditModes();
            stickerView.setStickEditMode(true);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the photo under the "Photo" key that initViews reads back with getParcelable.
         */
        public final StickerEditorFragment newInstance(Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            StickerEditorFragment fragment = new StickerEditorFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }
    }
}
