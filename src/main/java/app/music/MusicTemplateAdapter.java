/*
 * Binds a list of TemplateBean rows to inflated template views. Each row shows its title and
 * thumbnail, is highlighted when its id matches playingItem, and gets a download bar when its id
 * matches item. Each public setter stores its state and calls notifyDataSetChanged, so the change
 * shows only on the next bind pass. The static selectedPosition, set through the Companion, names
 * the row whose first bind after construction or replaceData fires the item click callback once.
 * needsAnimation gates that callback.
 */
package app.music;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import norvenix.DownloadProgressView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.util.ImageLoader;
import app.ui.notch.BaseAdapter;
import app.music.photoedit.presenter.TemplateBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MusicTemplateAdapter extends BaseAdapter<TemplateBean> {
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so one value is shared by every adapter instance. It defaults to 0, so without a
     * call to setPosition the first row gets the automatic click.
     */
    public static int selectedPosition;
    /**
     * One-shot target for the progress value; onBindItemViewHolder sets it back to null after
     * applying it to the matching row.
     */
    public TemplateBean item;
    public int progress;
    public TemplateBean playingItem;
    /**
     * Cleared by the first bind of selectedPosition and set again only by replaceData, so the
     * automatic click fires at most once per data set.
     */
    public boolean needsAnimation = true;

    public static final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static final class PhotoViewHolder extends BaseAdapter.ItemViewHolder {
        public final View cover;
        public final DownloadProgressView progress;
        public final ImageView image;
        public final TextView title;

        /**
         * Views are found by id and may be null in a layout that lacks them, which is why every
         * binding step checks each one.
         */
        public PhotoViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            this.cover = v.findViewById(R.id.cover);
            this.title = (TextView) v.findViewById(R.id.title);
            this.image = (ImageView) v.findViewById(R.id.image);
            DownloadProgressView downloadProgressView = (DownloadProgressView) v.findViewById(R.id.progress);
            if (downloadProgressView != null) {
                // Applied here, once per holder, so recycled holders keep the mode without binding
                // setting it again.
                downloadProgressView.setMode(1001);
            }
            this.progress = downloadProgressView;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final View getCover() {
            return this.cover;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final DownloadProgressView getProgress() {
            return this.progress;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setCompletedItem(TemplateBean data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.item = data;
        // With 100, the matching row's bar is hidden on the next bind, because binding shows it
        // only while progress is below 100.
        this.progress = 100;
        notifyDataSetChanged();
    }

    @Override // app.ui.notch.BaseAdapter
    public void replaceData(List<? extends TemplateBean> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        super.replaceData(list);
        // Re-arms the automatic click, so the row at selectedPosition fires it again when the new
        // data is bound.
        this.needsAnimation = true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setPlayingItem(TemplateBean data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Highlighting compares this item with each row by id, while the click handler compares it
        // with equals.
        this.playingItem = data;
        notifyDataSetChanged();
    }

    @Override // app.ui.notch.BaseAdapter
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the list attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_photo_template, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n                .inflate(R.layout.item_music_photo_template, parent, false)");
        return new PhotoViewHolder(inflate);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItemWithProgress(TemplateBean data, int progress) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.item = data;
        // For example, progress 40 leaves the matching row's bar visible and filled to 40 on the
        // next bind.
        this.progress = progress;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItem(TemplateBean data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.item = data;
        // A new download starts with a visible, empty bar on the matching row.
        this.progress = 0;
        notifyDataSetChanged();
    }

    @Override // app.ui.notch.BaseAdapter
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        TemplateBean data = getData(position);
        if (data == null) {
            // No row content is bound when the adapter has no item for this position.
            return;
        }
        PhotoViewHolder itemViewHolder = viewHolder instanceof PhotoViewHolder ? (PhotoViewHolder) viewHolder : null;
        if (itemViewHolder == null) {
            return;
        }
        TextView textView = itemViewHolder.getTitle();
        if (textView != null) {
            String str = data.title;
            if (str == null) {
                // A null title is shown as empty text, so a recycled holder does not keep the
                // previous row's title.
                str = "";
            }
            textView.setText(str);
        }
        // 选中位置首次绑定时自动触发一次点击回调
        if (position == MusicTemplateAdapter.selectedPosition && needsAnimation) {
            needsAnimation = false;
            // Posting defers the callback until the current bind pass has finished, and the
            // position captured at bind time is passed to it.
            itemViewHolder.itemView.post(() -> {
                Function2<View, Integer, Unit> longClickListener = getItemClickListener();
                if (longClickListener != null) {
                    View view = itemViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    longClickListener.invoke(view, Integer.valueOf(position));
                }
            });
        }
        ImageView image = itemViewHolder.getImage();
        if (image != null) {
            ImageLoader.loadImage(image, data.thumb, R.drawable.template_placeholder, R.drawable.template_placeholder, null, false, false, 56, null);
        }
        // The listener is replaced on every bind because holders are recycled, so it always refers
        // to this bind's data and position.
        itemViewHolder.itemView.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(data, "$data");
            // A click on the row that already equals playingItem is ignored, so it does not
            // trigger again.
            if (!Intrinsics.areEqual(this.playingItem, data)) {
                Function2<View, Integer, Unit> longClickListener = getItemClickListener();
                if (longClickListener != null) {
                    Intrinsics.checkNotNullExpressionValue(v, "it");
                    longClickListener.invoke(v, Integer.valueOf(position));
                }
            }
        });
        TemplateBean playing = this.playingItem;
        if (Intrinsics.areEqual(playing == null ? null : playing.getId(), data.getId())) {
            View cover = itemViewHolder.getCover();
            if (cover != null) {
                cover.setSelected(true);
            }
            TextView title = itemViewHolder.getTitle();
            if (title != null) {
                title.setSelected(true);
            }
            TextView title2 = itemViewHolder.getTitle();
            TextPaint paint = title2 == null ? null : title2.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(true);
            }
        } else {
            // The explicit reset is needed because a recycled holder may still carry the selected
            // state and bold title from an earlier, highlighted row.
            View cover2 = itemViewHolder.getCover();
            if (cover2 != null) {
                cover2.setSelected(false);
            }
            TextView title3 = itemViewHolder.getTitle();
            if (title3 != null) {
                title3.setSelected(false);
            }
            TextView title4 = itemViewHolder.getTitle();
            TextPaint paint2 = title4 == null ? null : title4.getPaint();
            if (paint2 != null) {
                paint2.setFakeBoldText(false);
            }
        }
        // item is consumed by the first row whose id matches and then cleared, so a later rebind
        // of the same row leaves its progress view as the recycled holder had it. The bar is
        // hidden once progress reaches 100 (8 is GONE, 0 is VISIBLE) and drawn at the current progress.
        TemplateBean current = this.item;
        if (Intrinsics.areEqual(current == null ? null : current.getId(), data.getId())) {
            DownloadProgressView progress = itemViewHolder.getProgress();
            if (progress != null) {
                progress.setVisibility(this.progress >= 100 ? View.GONE : View.VISIBLE);
            }
            DownloadProgressView progress2 = itemViewHolder.getProgress();
            if (progress2 != null) {
                progress2.setProgress(this.progress);
            }
            this.item = null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Writes the static field, so it affects every adapter instance.
         */
        public void setPosition(int position) {
            MusicTemplateAdapter.setSelectedPosition(position);
        }
    }
}
