package app.banner.view.promotion.home.list.grid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionGridItemHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final ImageView iconView;
    public final View backgroundView;

    public PromotionGridItemHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode("Fw=="));
        imageView = (ImageView) itemView.findViewById(R.id.acr);
        titleView = (TextView) itemView.findViewById(R.id.acs);
        iconView = (ImageView) itemView.findViewById(R.id.xa);
        backgroundView = itemView.findViewById(R.id.eh);
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final ImageView getIconView() {
        return iconView;
    }

    public final View getBackgroundView() {
        return backgroundView;
    }
}
