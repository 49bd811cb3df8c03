/*
 * Wraps a feed material card that is itself the row view, and passes each bound item and its list
 * position straight to that card.
 */
package app.core.base.module.home.feed.adapter;

import app.common.core.ui.feed.widget.FeedMaterialCardView;
import app.content.material.MaterialBean;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialCardHolder extends BaseAdapter.ItemViewHolder {
    public final FeedMaterialCardView card;

    public MaterialCardHolder(FeedMaterialCardView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        card = view;
    }

    public final void bind(MaterialBean info, int position) {
        Intrinsics.checkNotNullParameter(info, "info");

        card.bind(info);
        card.setPosition(position);
    }
}
