package app.ads.recycler;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.gallery.preview.AlbumViewHolder;
import app.common.util.StringDecoder;
import app.common.base.core.ad.listener.DeleteListener;
import app.common.core.sdk.ads.model.NativeAd;
import app.imaging.bitmap.DensityUtils;

import norvenix.AdCardView;

import com.normetra.cameraorpcts.R;

import common.ext.card.layout.ad.widget.AdBinder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoViewHolder extends AlbumViewHolder {

    public final Function1<Integer, Unit> clickListener;
    public final AdLifecycle adListener;
    public final AdCardView adView;

    public PhotoViewHolder(@NonNull View itemView, Function1<? super Integer, Unit> clickListener, @NonNull AdLifecycle listener) {
        super(itemView);
        this.clickListener = (Function1<Integer, Unit>) clickListener;
        this.adListener = listener;
        View adView = this.itemView.findViewById(R.id.px);
        this.adView = (AdCardView) adView;
        ViewGroup.LayoutParams lp0 = this.adView.getLayoutParams();
        LinearLayout.LayoutParams lp = lp0 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) lp0 : null;
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.topMargin = DensityUtils.dp2px(this.itemView.getContext(), 2);
        lp.setMarginStart(DensityUtils.dp2px(this.itemView.getContext(), 2));
        lp.setMarginEnd(DensityUtils.dp2px(this.itemView.getContext(), 2));
        ViewParent p1 = this.adView.getParent();
        LinearLayout p0 = p1 instanceof LinearLayout ? (LinearLayout) p1 : null;
        if (p0 != null) {
            p0.setPadding(0, 0, 0, 0);
        }
        this.adView.setOnClickDeleteListener(new DeleteListener() {
            @Override
            public void onDelete(final int position) {
                final Function1<Integer, Unit> listener = getClickListener();
                if (listener != null) {
                    listener.invoke(position);
                }
            }
        });

        this.adView.setLayoutParams(lp);
    }

    @Override
    public void bind(final int position) {
        Map<Integer, NativeAd> map = adListener.getAdItems();
        if (RewardPool.INSTANCE.isLogEnabled()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + map.keySet());
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + map.get(position) + StringDecoder.decode("") + map.get(position));
        }
        AdBinder presenter = adView;

        presenter.bindAd(map.get(position) == null ? null : map.get(position).getData(), map.get(position) == null ? 0 : map.get(position).getIndex());
        adView.setClickPosition(position);
    }

    public final Function1<Integer, Unit> getClickListener() {
        return clickListener;
    }
}
