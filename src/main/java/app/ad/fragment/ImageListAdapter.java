package app.ad.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.util.StringDecoder;
import app.common.util.ImageLoader;
import app.analytics.event.AnalyticsEvents;
import app.camera.util.ClickThrottle;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.promo.ui.web.page.WebPage;
import app.promotion.PromotionBanner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Image List Adapter
 *
 * Uses a virtual key string in list data to detect placeholder item.
 */
public final class ImageListAdapter extends BaseAdapter<PromotionBanner> {

    /**
     * A virtual key string use for indicating placeholder item.
     */
    public static final String VIEW_TYPE_KEY = StringDecoder.decode("");

    /**
     * Indicates view type for items contain image
     */
    public int imageViewType;
    /**
     * Indicates view type for items contain placeholder.
     */
    public final int placeholderViewType = 1;

    public static final class Companion {

        public Companion() {
        }

        public final String getKey() {
            return VIEW_TYPE_KEY;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PlaceholderHolder extends BaseAdapter.ItemViewHolder {

        public PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ImageHolder extends BaseAdapter.ItemViewHolder {

        public final ImageView imageView;
        public int position;
        public PromotionBanner banner;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.a14);
            imageView.setOnClickListener(v ->
                    handleClick(this, v)
            );
        }

        public final void bind(PromotionBanner banner, int position) {
            this.banner = banner;
            this.position = position;
            if (banner != null) {

                String shortUrl = banner.getBannerUrl();
                if(shortUrl != null) {
                    // 使用Glide直接加载
                    if(StringsKt.endsWith(shortUrl, StringDecoder.decode(""), true) ||
                            StringsKt.endsWith(shortUrl, StringDecoder.decode(""), true)) {
                        Glide.with(imageView.getContext())
                                .load(shortUrl)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .optionalTransform(
                                        WebpDrawable.class,
                                        new WebpDrawableTransformation(new CenterCrop()))
                                .placeholder(R.drawable.i6)
                                .error(R.drawable.i6)
                                .into(imageView);
                    } else {
                        // 加载普通图片
                        ImageView localImageView = imageView;
                        String local = shortUrl;
                        int resError = R.drawable.i6;
                        int resPlaceholder = R.drawable.i6;
                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                        ImageLoader.loadImage(
                                localImageView,
                                local,
                                resError,
                                resPlaceholder,
                                cacheStrategy,
                                false,
                                false,
                                96,
                                null);
                    }
                }
            }
        }

        public static final void handleClick(ImageHolder holder, View view) {

            if(!ClickThrottle.isAllowed(1000L)) {
                return;
            }

            PromotionBanner banner = holder.banner;
            String url = banner == null ? null : banner.getLink();
            if (url == null) {
                return;
            }

            String pos;
            if (StringsKt.startsWith(url, StringDecoder.decode(""), false)) {
                WebPage.Launcher opener = WebPage.INSTANCE;
                Context context = view.getContext();
                PromotionBanner banner2 = holder.banner;
                String label = banner2 == null ? null : banner2.getDesc();
                PromotionBanner banner3 = holder.banner;
                opener.open(context, label, banner3 == null ? null : banner3.getLink());
                pos = String.valueOf(holder.position);
                AnalyticsEvents.logEvent(
                        StringDecoder.decode(""),
                        null,
                        null,
                        StringDecoder.decode(""),
                        url,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pos,
                        null,
                        null,
                        114662,
                        null
                );
            } else if (DeepLinkNavigator.INSTANCE.canNavigate(url)) {
                DeepLinkNavigator.INSTANCE.navigate(
                        url,
                        view.getContext(),
                        ""
                );
                pos = String.valueOf(holder.position);
                String targetId = DeepLinkNavigator.INSTANCE.getPathWithQuery(url);
                AnalyticsEvents.logEvent(
                        StringDecoder.decode(""),
                        null,
                        null,
                        StringDecoder.decode(""),
                        targetId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pos,
                        null,
                        null,
                        114662,
                        null
                );
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        PromotionBanner item = getData(position);
        return Intrinsics.areEqual(VIEW_TYPE_KEY, item == null ? null : item.getBannerUrl()) ?
                placeholderViewType :
                imageViewType;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        BaseAdapter.ItemViewHolder itemViewHolder;
        if (viewType == placeholderViewType) {
            BaseAdapter.ItemViewHolder itemViewHolder2 = null;
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd, parent, false);
            itemViewHolder2 = new PlaceholderHolder(inflate);
            itemViewHolder = itemViewHolder2;
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc, parent, false);
            itemViewHolder = new ImageHolder(inflate);
        }
        return itemViewHolder;
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).bind(getData(position), position);
        }
    }

    // Kotlin companion instance
    public static final Companion Companion = new Companion(null);
}
