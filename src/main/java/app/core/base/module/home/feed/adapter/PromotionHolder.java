/*
 * Renders one promotion tile of a horizontal strip: a title and a picture loaded with Glide. The
 * constructor sizes the tile from the screen width. bind sets the title, then picks a loading path
 * by the URL's suffix. WebP URLs are loaded as given with an animation-aware crop; others are
 * first converted by ImageLoader. Both paths use the banner's background colour as placeholder.
 */
package app.core.base.module.home.feed.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.normetra.cameraorpcts.R;

import app.promotion.PromotionBanner;
import app.common.util.ImageLoader;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PromotionHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final float itemWidth;

    public PromotionHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        // Example: on a 1080 px screen where 46 dp is 138 px, the span is 942 px; dividing by 2.7
        // gives 348.9, which the int cast truncates to a 348 px tile.
        itemWidth = DensityUtils.getScreenWidth(itemView.getContext()) - DensityUtils.dpToPx(itemView.getContext(), 46f);
        imageView = itemView.findViewById(R.id.a2k);
        titleView = itemView.findViewById(R.id.axy);
        itemView.getLayoutParams().width = (int) (itemWidth / 2.7);
    }

    public final void bind(PromotionBanner promotionInfo) {
        Intrinsics.checkNotNullParameter(promotionInfo, "promotionInfo");

        // The title is set before the URL check, so a banner without a URL still shows its title
        // while the image view is left as it was.
        titleView.setText(promotionInfo.getTitle());

        String imageUrl = promotionInfo.getBannerUrl();
        if(imageUrl == null) {
            return;
        }
        // Matching ignores case, so a URL ending in .WEBP counts; any other URL goes to the second
        // branch.
        boolean isWebp = StringsKt.endsWith(imageUrl, ".gif?format=webp", true) || StringsKt.endsWith(imageUrl, ".webp", true);

        if(isWebp) {
            Drawable drawable;
            try {
                // Any exception from parsing, such as a malformed or missing colour string, falls
                // back to a drawable resource, used for both placeholder and error.
                drawable = new ColorDrawable(Color.parseColor(promotionInfo.getBackgroundColor()));
            } catch (Exception e) {
                drawable = ContextCompat.getDrawable(titleView.getContext(), R.drawable.a4j);
            }

            // optionalTransform also centre-crops animated WebP frames; DATA caches the downloaded
            // source before it is decoded.
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        } else {
            Drawable placeholder;
            // The parsed colour stands in for the picture, as for WebP tiles; ImageLoader takes
            // only drawable resource ids, so the request is made here with the WebP URL it would use.
            try {
                placeholder = new ColorDrawable(Color.parseColor(promotionInfo.getBackgroundColor()));
            } catch (Exception e) {
                placeholder = ContextCompat.getDrawable(titleView.getContext(), R.drawable.a4j);
            }

            // Here the image is also centre-cropped, but dontAnimate shows it without a
            // transition.
            Glide.with(imageView.getContext())
                    .load(ImageLoader.toWebpUrl(imageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(imageView);
        }

    }
}
