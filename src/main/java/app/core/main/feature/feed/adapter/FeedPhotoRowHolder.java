/*
 * Binds a feed entry whose data is a file path to a full-width grid row. bind sizes and loads the
 * image, then wires each optional child view to a static click method. Each click method forwards
 * the path to one of the nullable callbacks passed to the constructor. The image width comes from
 * the file's pixel dimensions at a fixed 176dp height. The dismiss button is shown only when bind
 * gets fixSpan false.
 */
package app.core.main.feature.feed.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.common.core.ui.feed.bean.FeedBean;

public final class FeedPhotoRowHolder extends BaseAdapter.ItemViewHolder {
    /**
     * Callbacks may be null; each click method checks before invoking, so a null callback makes
     * its button do nothing.
     */
    public final Function1<String, Unit> onPathClick;
    public final Function1<String, Unit> onSaveClick;
    public final Function1<String, Unit> onDismiss;
    public final Function0<Unit> onMoreClick;
    /**
     * Each view lookup may return null when the layout lacks that id, which is why bind
     * null-checks every view.
     */
    public final View dismissView;
    public final ImageView imageView;
    public final ImageView saveView;
    public final View pathView;
    public final View moreView;

    public FeedPhotoRowHolder(View view, Function0<Unit> onMoreClick, Function1<? super String, Unit> onPathClick, Function1<? super String, Unit> onSaveClick, Function1<? super String, Unit> onDismiss) {
        super(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        Intrinsics.checkNotNullParameter(view, "view");
        this.onMoreClick = onMoreClick;
        this.onPathClick = (Function1<String, Unit>) onPathClick;
        this.onSaveClick = (Function1<String, Unit>) onSaveClick;
        this.onDismiss = (Function1<String, Unit>) onDismiss;
        this.imageView = (ImageView) view.findViewById(R.id.yp);
        this.pathView = view.findViewById(R.id.axd);
        this.moreView = view.findViewById(R.id.axc);
        this.saveView = (ImageView) view.findViewById(R.id.yt);
        this.dismissView = view.findViewById(R.id.axf);
        // 在瀑布流中占满整行
        ViewGroup.LayoutParams itemParams = this.itemView.getLayoutParams();
        // Only StaggeredGridLayoutManager params support full span; any other params type leaves
        // the row as a normal single-column cell.
        if (itemParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemParams;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.setFullSpan(true);
        }
    }

    /**
     * The static click methods take the holder explicitly so that the lambdas set in bind can
     * delegate to them.
     */
    public static final void dismissClick(FeedPhotoRowHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<String, Unit> listener = this$0.onDismiss;
        if (listener != null) {
            listener.invoke("");
        }
    }

    public static final void moreClick(FeedPhotoRowHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> callback = this$0.onMoreClick;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void saveClick(FeedPhotoRowHolder this$0, String path, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        Function1<String, Unit> listener = this$0.onSaveClick;
        if (listener != null) {
            listener.invoke(path);
        }
    }

    public static final void pathClick(FeedPhotoRowHolder this$0, String path, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        Function1<String, Unit> listener = this$0.onPathClick;
        if (listener != null) {
            listener.invoke(path);
        }
    }

    public static final void imageClick(FeedPhotoRowHolder this$0, String path, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        Function1<String, Unit> listener = this$0.onSaveClick;
        if (listener != null) {
            listener.invoke(path);
        }
    }

    // 按 176dp 的高度等比计算图片宽度，无法读取尺寸时返回 -1
    public final int computeImageWidth(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes only the header, filling outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // A zero dimension would make the ratio meaningless or divide by zero, so -1 is returned
        // instead.
        if (opts.outHeight != 0 && opts.outWidth != 0) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            int heightPx = DensityUtils.dpToPx(context, 176.0f);
            // Multiplies before dividing to keep integer precision; if 176dp came to 352px, a
            // 1200x800 image gives 352*1200/800 = 528.
            return heightPx * opts.outWidth / opts.outHeight;
        }
        return -1;
    }

    public final void bind(FeedBean bean, boolean fixSpan) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        Object data = bean.getData();
        String path = data instanceof String ? (String) data : null;
        // Non-string data returns before any listener is set, so a recycled holder keeps the
        // listeners and image from its previous bind.
        if (path == null) {
            return;
        }
        final int width = computeImageWidth(path);
        ImageView imageView = this.imageView;
        if (imageView != null) {
            // For -1 the width from the layout or from an earlier bind is left as it was.
            if (width > 0) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = width;
            }
            // Each lambda captures this bind's path, so a rebound holder reports its new path.
            imageView.setOnClickListener((v) -> {
                FeedPhotoRowHolder.imageClick(this, path, v);
            });
            // Disk caching is off, so each bind loads from the file without writing a disk cache
            // entry.
            Glide.with(this.itemView.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }
        if (this.pathView != null) {
            this.pathView.setOnClickListener((v) -> {
                FeedPhotoRowHolder.pathClick(this, path, v);
            });
        }
        if (this.moreView != null) {
            this.moreView.setOnClickListener((v) -> {
                FeedPhotoRowHolder.moreClick(this, v);
            });
        }
        if (this.saveView != null) {
            this.saveView.setOnClickListener((v) -> {
                FeedPhotoRowHolder.saveClick(this, path, v);
            });
        }
        if (this.dismissView != null) {
            this.dismissView.setOnClickListener((v) -> {
                FeedPhotoRowHolder.dismissClick(this, v);
            });
        }
        if (this.dismissView != null) {
            // fixSpan true hides the dismiss button and false shows it again, which matters when a
            // holder is reused.
            this.dismissView.setVisibility(fixSpan ? View.GONE : View.VISIBLE);
        }
    }
}
