package app.banner.view.promotion.home.list.grid.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.util.StringDecoder;
import app.promotion.PromotionBanner;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionBannerHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;

    public PromotionBannerHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
        imageView = (ImageView) itemView.findViewById(R.id.a16);
    }

    public final void bind(PromotionBanner item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        ImageView ivBanner = imageView;
        if (ivBanner != null) {
            Glide.with(itemView.getContext())
                .load(item.getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.i6)
                .error(R.drawable.i6)
                .into(ivBanner);
        }
    }
}
