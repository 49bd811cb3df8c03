/*
 * Shows one moment tile in a RecyclerView: a banner image loaded through Glide, a like count with
 * a like or dislike icon, a review-status icon and an optional delete icon. Companion.create
 * inflates the tile layout and wraps it in a holder. The constructor connects the delete click and
 * builds one Glide listener that switches the banner's scale type. Callers assign the Kotlin
 * function fields to react to taps, and call bind for each position to reset every view from the
 * given data.
 */
package app.ui.likes.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.common.Releasable;
import app.common.util.ImageLoader;
import app.resource.id.ViewIds;
import app.resource.id.DrawableIds;
import com.normetra.cameraorpcts.R;
import app.ui.likes.LikeCountFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LikeItemViewHolder extends RecyclerView.ViewHolder implements Releasable {

    public static final Companion companion = new Companion(null);

    /**
     * Built once in the constructor and reused by every bind. Both callbacks return false, so
     * Glide still puts the error drawable or the loaded image into the banner itself.
     */
    public final RequestListener<Drawable> glideListener;
    /**
     * The views are looked up once here. momentBanner and deleteIcon are null-checked before use,
     * but bind uses likeIcon, likeTimesView and checkStatusIcon directly, so the layout must
     * contain those.
     */
    public final Context context = itemView.getContext();
    public final ImageView momentBanner = (ImageView) itemView.findViewById(ViewIds.moment_banner);
    public final ImageView likeIcon = (ImageView) itemView.findViewById(ViewIds.like_icon);
    public final ImageView checkStatusIcon = (ImageView) itemView.findViewById(ViewIds.iv_check_status);
    public final ImageView deleteIcon = (ImageView) itemView.findViewById(ViewIds.iv_delete);
    public final TextView likeTimesView = (TextView) itemView.findViewById(ViewIds.like_times_view);

    /**
     * Called with the tapped view when the status icon is clicked; while it is null, taps do
     * nothing.
     */
    public Function1<? super View, Unit> checkStatusListener;

    /**
     * Set through setDeleteClickListener, which also shows the delete icon.
     */
    public Function1<? super View, Unit> deleteClickListener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final LikeItemViewHolder create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Inflating with a null parent means the root's layout_ attributes are not applied
            // here.
            View itemView = LayoutInflater.from(context).inflate(R.layout.ugc_concise_item_view, (ViewGroup) null);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new LikeItemViewHolder(itemView);
        }
    }

    /**
     * The listener field is read at click time, so a listener assigned after construction still
     * takes effect.
     */
    public static final void onDeleteClick(LikeItemViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Function1<? super View, Unit> function1 = holder.deleteClickListener;
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            function1.invoke(it);
        }
    }

    public static final void onCheckStatusClick(LikeItemViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Function1<? super View, Unit> function1 = holder.checkStatusListener;
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            function1.invoke(it);
        }
    }

    public LikeItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ImageView imageView = this.deleteIcon;
        if (imageView != null) {
            imageView.setOnClickListener(view -> onDeleteClick(this, view));
        }
        this.glideListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the error drawable stays centred without cropping.
                ImageView banner = momentBanner;
                if (banner != null) {
                    banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                // drop the placeholder and let the loaded image fill the banner
                ImageView banner = momentBanner;
                if (banner != null) {
                    banner.setImageDrawable(null);
                }
                ImageView banner2 = momentBanner;
                if (banner2 != null) {
                    banner2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                return false;
            }
        };
    }

    /**
     * Passing null clears the callback but leaves the icon's visibility unchanged, so an icon that
     * was already shown stays visible.
     */
    public final void setDeleteClickListener(Function1<? super View, Unit> listener) {
        this.deleteClickListener = listener;
        if (listener != null) {
            ImageView imageView = this.deleteIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
    }

    public final Function1<View, Unit> getCheckStatusListener() {
        return (Function1<View, Unit>) this.checkStatusListener;
    }

    /**
     * radio is a ConstraintLayout ratio string such as "16:9". A negative likeTimes hides the
     * count, and checkStatus chooses the status icon.
     */
    public final void bind(String previewUrl, long likeTimes, boolean isLike, int checkStatus, String radio) {
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(radio, "radio");
        ImageView imageView = this.momentBanner;
        if (imageView != null) {
            // A recycled holder may still have CENTER_CROP from an earlier load, so the
            // placeholder is centred again before the new request.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // After the ratio is set, Glide loads the WebP form of previewUrl, keeps the source data
        // on disk and uses the same drawable as placeholder and error image.
        ImageView imageView2 = this.momentBanner;
        ViewGroup.LayoutParams layoutParams = imageView2 == null ? null : imageView2.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = radio;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(ImageLoader.toWebpUrl(previewUrl)).diskCacheStrategy(DiskCacheStrategy.DATA)).placeholder(DrawableIds.a_logo_app_placeholder_icon_cut_detail)).error(DrawableIds.a_logo_app_placeholder_icon_cut_detail)).listener(this.glideListener).into(this.momentBanner);
        // For example, 0 shows "0" and -1 hides the count. INVISIBLE keeps the space both views
        // take up in the layout.
        if (likeTimes >= 0) {
            this.likeTimesView.setText(LikeCountFormatter.companion.formatLikeTimes(likeTimes));
            this.likeTimesView.setVisibility(View.VISIBLE);
            this.likeIcon.setImageDrawable(ContextCompat.getDrawable(this.context, isLike ? DrawableIds.square_moment_like : DrawableIds.square_moment_white_dislike));
            this.likeIcon.setVisibility(View.VISIBLE);
        } else {
            this.likeTimesView.setVisibility(View.INVISIBLE);
            this.likeIcon.setVisibility(View.INVISIBLE);
        }
        // Status 0 shows the in-review icon, 2 shows the failed icon, and 1 or any other value
        // leaves resId at 0.
        int resId = 0;
        if (checkStatus != 0) {
            if (checkStatus != 1) {
                if (checkStatus == 2) {
                    resId = DrawableIds.square_icon_post_check_fail;
                }
            } else {
                resId = 0;
            }
        } else {
            resId = DrawableIds.square_icon_post_checking;
        }
        // The click handler is set again on every bind, which leaves the same behaviour in place
        // each time.
        this.checkStatusIcon.setOnClickListener(view -> onCheckStatusClick(this, view));
        this.checkStatusIcon.setImageResource(resId);
        // For example, checkStatus 1 gives resId 0: setImageResource(0) clears the image and GONE
        // frees the space.
        this.checkStatusIcon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Fulfils Releasable without doing any work.
     */
    @Override
    public void release() {
    }
}
