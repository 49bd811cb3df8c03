package app.ad.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.event.AnalyticsEvents;
import app.common.util.StringDecoder;
import app.home.feed.adapter.SimpleItemViewHolder;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import material.model.StickerMaterial;

public final class FilterListAdapter extends LoadMoreAdapter<StickerMaterial> {
    public int selectedPosition = -1;

    public Function1<? super String, Unit> selectListener;

    public final void setSelectListener(Function1<? super String, Unit> listener) {
        this.selectListener = listener;
    }

    public final Function1<String, Unit> getSelectListener() {
        return (Function1<String, Unit>) this.selectListener;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View inflate = LayoutInflater.from(parent.getContext()).inflate(com.normetra.cameraorpcts.R.layout.sp, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new SimpleItemViewHolder(inflate, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                Function1<String, Unit> selectListener = FilterListAdapter.this.getSelectListener();
                if (selectListener != null) {
                    selectListener.invoke(str);
                }
                return Unit.INSTANCE;
            }
        }, null);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, StringDecoder.decode(""));
        if (itemViewHolder instanceof SimpleItemViewHolder) {
            StickerMaterial data = getData(i);
            if (data != null) {
                ((SimpleItemViewHolder) itemViewHolder).bind(data);
            }
        }
        StickerMaterial item = getData(i);
        if (item != null) {
            AnalyticsEvents.logItemEvent(StringDecoder.decode(""), String.valueOf(getSelectedPosition()), item.getId(), item.getTopicName(), String.valueOf(i), null, item.getTitle(), String.valueOf(item.getTemplateType()), String.valueOf(item.getType()), StringDecoder.decode(""), null, null, null, null, null, null, null);
        }
    }
}
