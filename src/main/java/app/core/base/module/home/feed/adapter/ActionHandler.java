package app.core.base.module.home.feed.adapter;

import android.view.View;

import norvenix.FeedAdView;

import com.normetra.cameraorpcts.R;

import app.core.base.module.ad.listener.OnDeleteClickListener;
import app.core.base.module.ad.model.NativeAd;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a native ad row; the delete listener is attached once here and the ad is swapped on
 * each bind.
 */
public final class ActionHandler extends BaseAdapter.ItemViewHolder {

    public final FeedAdView closeView;

    public ActionHandler(View v, OnDeleteClickListener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        closeView = v.findViewById(R.id.t5);
        closeView.setOnClickDeleteListener(listener);
    }


    public final void bind(NativeAd item, int position) {
        Intrinsics.checkNotNullParameter(item, "info");
        closeView.setAdInfo(item.getAd(), item.getPlatform());
        // Stores the row position so the delete callback can identify which row to remove.
        closeView.setClickPosition(position);
    }
}
