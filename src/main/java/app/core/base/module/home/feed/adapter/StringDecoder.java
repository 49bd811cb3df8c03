/*
 * Holds a full-width feed row with a nested horizontal list of promotion tiles. The constructor
 * builds a PromotionStripAdapter, sets it on the inner RecyclerView and keeps it in a field. When
 * a tile is clicked, the banner at that position is opened and logged, and then the outer callback
 * gets this row's feed position. setTags pushes a new banner list into that adapter.
 */
package app.core.base.module.home.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.analytics.event.AnalyticsEvents;
import app.promotion.PromotionBanner;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StringDecoder extends BaseAdapter.ItemViewHolder {

    public final RecyclerView recyclerView;
    public final Function1<Integer, Unit> onItemClick;

    public PromotionStripAdapter adapter;

    public StringDecoder(View v, Function1<? super Integer, Unit> onClick) {
        super(v);
        onItemClick = (Function1<Integer, Unit>) onClick;
        recyclerView = itemView.findViewById(R.id.amq);

        // As in the banner carousel row, full span lets the strip cover every column of a
        // staggered grid.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams lp = null;
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            lp = (StaggeredGridLayoutManager.LayoutParams) params;
        }
        if (lp != null) {
            lp.setFullSpan(true);
        }

        PromotionStripAdapter adapter = new PromotionStripAdapter();
        adapter.setItemClickListener(new Function2<View, Integer, Unit>() {
            @Override
            public Unit invoke(View v, Integer position) {
                // The field is read when a tile is clicked; it is assigned at the end of the
                // constructor, so it is set before any click and maps the tile position to its
                // banner.
                BaseAdapter<PromotionBanner> adapter = StringDecoder.this.adapter;
                if (adapter != null) {
                    PromotionBanner data = adapter.getData(position);
                    if (data != null) {
                        // This v is the clicked tile view, which shadows the constructor's view
                        // parameter.
                        Context context = v.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "v.context");
                        data.navigate(context, "template_feeds_page");

                        // the trailing mask selects default values for the omitted arguments
                        AnalyticsEvents.logItemEventDefaults("operation_entrance", null, null, null, data.getTitle(), null, "tag",
                                null, null, null, "home_page", null, null, null, null, null, null, 129966, null);
                    }
                }

                Function1<Integer, Unit> listener = StringDecoder.this.onItemClick;
                if(listener != null) {
                    // The outer callback runs even when no banner was found, and it receives this
                    // strip's row position in the feed, not the tile index.
                    listener.invoke(getAdapterPosition());
                }
                return Unit.INSTANCE;
            }
        });

        recyclerView.setAdapter(adapter);

        this.adapter = adapter;
    }

    public final void setTags(List<PromotionBanner> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");

        PromotionStripAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.replaceData(tags);
        }
    }

}
