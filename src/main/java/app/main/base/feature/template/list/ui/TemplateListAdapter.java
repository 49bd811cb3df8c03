/*
 * Paged list of template covers where every row uses one layout and one holder type. Binding hands
 * each item, along with the current click callback, to the holder. The click callback is set after
 * construction, and the view type each position reports comes from its item.
 */
package app.main.base.feature.template.list.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import material.model.StickerMaterial;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Load-more list of templates; every view type inflates the same layout into a TemplateCoverHolder
 * holder.
 */
public final class TemplateListAdapter extends LoadMoreAdapter<StickerMaterial> {
    public Function1<? super StickerMaterial, Unit> onItemClick;

    @Override
    public int getItemViewType(int position) {
        StickerMaterial data = getData(position);
        Integer currentPosition = data == null ? null : data.getType();
        // The item's own type is reported when present; a missing item or a null type falls back
        // to the base adapter's type.
        return currentPosition == null ? super.getItemViewType(position) : currentPosition.intValue();
    }

    public final void setOnItemClick(Function1<? super StickerMaterial, Unit> listener) {
        // This stays null until it is set, and taps on covers then do nothing. It is read at bind
        // time, so rows bound earlier keep the old callback.
        this.onItemClick = listener;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = getLayoutInflater(context).inflate(R.layout.a0l, parent, false);
        return new TemplateCoverHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
        StickerMaterial data = getData(position);
        if (data != null) {
            // Non-TemplateCoverHolder holders are skipped rather than cast, so a mismatched holder binds
            // nothing.
            if (!(viewHolder instanceof TemplateCoverHolder)) {
                viewHolder = null;
            }
            TemplateCoverHolder templateCoverHolder = (TemplateCoverHolder) viewHolder;
            if (templateCoverHolder != null) {
                templateCoverHolder.bind(data, this.onItemClick);
            }
        }
    }
}
