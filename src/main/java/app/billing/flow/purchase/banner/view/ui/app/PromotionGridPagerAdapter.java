package app.billing.flow.purchase.banner.view.ui.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.banner.view.BannerLayoutUtils;
import app.banner.view.promotion.home.list.grid.adapter.PromotionGridAdapter;
import app.ads.recycler.ListHolder;
import app.promotion.PromotionBanner;
import app.common.util.StringDecoder;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionGridPagerAdapter extends PagerAdapter {
    public final boolean isCompact;

    public final List<ListHolder> items;

    public final int spanCount;

    public Function0<Unit> callback;

    // Default-arguments constructor: bit 4 of the mask leaves the callback at null
    public PromotionGridPagerAdapter(boolean isCompact, List list, Function0 callback, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(isCompact, list, (mask & 4) != 0 ? null : callback);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(object, StringDecoder.decode(""));
        View view = object instanceof View ? (View) object : null;
        if (view != null) {
            viewGroup.removeView(view);
        }
    }

    @Override
    public int getCount() {
        List<ListHolder> list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        List<ListHolder> list = this.items;
        ListHolder listHolder = list == null ? null : CollectionsKt.getOrNull(list, position);
        if (listHolder == null) {
            Object instantiateItem = super.instantiateItem(viewGroup, position);
            Intrinsics.checkNotNullExpressionValue(instantiateItem, StringDecoder.decode(""));
            return instantiateItem;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y4, viewGroup, false);
        final RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.acm);
        PromotionGridAdapter promotionGridAdapter = new PromotionGridAdapter(this.isCompact, this.spanCount, this.getCallback());
        List<PromotionBanner> items2 = listHolder.getItems();
        if (items2 == null) {
            items2 = CollectionsKt.emptyList();
        }
        promotionGridAdapter.replaceData(items2);
        Unit unit = Unit.INSTANCE;
        recyclerView.setAdapter(promotionGridAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), this.spanCount, 1, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView2, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(rect, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(recyclerView2, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
                PromotionGridPagerAdapter promotionGridPagerAdapter = PromotionGridPagerAdapter.this;
                Context context = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                promotionGridPagerAdapter.setTopOffset(context, rect, recyclerView2.getChildAdapterPosition(view));
            }
        });
        viewGroup.addView(inflate);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(object, StringDecoder.decode(""));
        return Intrinsics.areEqual(view, object);
    }

    public final void setTopOffset(Context context, Rect rect, int position) {
        int columns = this.spanCount;
        if (position >= columns) {
            rect.top = DensityUtils.dpToPx(context, 14.0f);
        }
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public PromotionGridPagerAdapter(boolean isCompact, List<ListHolder> list, Function0<Unit> callback2) {
        this.isCompact = isCompact;
        this.items = list;
        this.callback = callback2;
        this.spanCount = BannerLayoutUtils.getColumnCount();
    }
}
