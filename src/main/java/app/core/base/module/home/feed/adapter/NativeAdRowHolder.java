/*
 * Holds a native ad row: the ad card view is found once, given a delete listener, and on each bind
 * receives the ad presenter together with its list position for both display and clicks.
 */
package app.core.base.module.home.feed.adapter;

import android.view.View;

import norvenix.AdCardView;

import com.normetra.cameraorpcts.R;

import app.common.base.core.ad.listener.DeleteListener;
import adsdk.mediation.request.view.NativeAdPresenter;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdRowHolder extends BaseAdapter.ItemViewHolder {

    public final AdCardView closeView;

    public NativeAdRowHolder(View v, DeleteListener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        closeView = v.findViewById(R.id.t5);
        // The listener is wired once per holder, so each ad later bound into this row reports
        // deletion to the same listener.
        closeView.setOnClickDeleteListener(listener);
    }


    public final void bind(NativeAdPresenter item, int position) {
        Intrinsics.checkNotNullParameter(item, "info");
        closeView.bindAd(item, position);
        closeView.setClickPosition(position);
    }
}
