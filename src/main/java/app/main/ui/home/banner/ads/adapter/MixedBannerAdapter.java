/*
 * Feeds a list of BannerInfoBean items to a banner carousel that mixes promotion banners with
 * native ads. getItemViewType picks the ad or banner holder from each item's type, and
 * onCreateHolder inflates one of two layouts per view type, chosen by the type field. onBindView
 * binds a promotion with a click that goes to onItemClick, or posts the binding of a native ad
 * along with a close action. Closing removes the item from the adapter's data list, notifies the
 * removal and reports the item and its former index to onCloseAd.
 */
package app.main.ui.home.banner.ads.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import norvenix.HomeBannerItemView;
import app.ads.banner.adapter.BannerAdHolder;

import com.normetra.cameraorpcts.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import adsdk.mediation.request.view.NativeAdPresenter;
import app.promotion.PromotionBanner;
import app.banner.BannerInfoBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MixedBannerAdapter extends BannerAdapter<BannerInfoBean, BannerItemHolder> {
    /**
     * Nullable; a close runs without reporting when this is unset.
     */
    public Function2<? super BannerInfoBean, ? super Integer, Unit> onCloseAd;
    /**
     * Nullable; clicks are ignored when this is unset.
     */
    public Function2<? super BannerInfoBean, ? super Integer, Unit> onItemClick;
    /**
     * A value of 2 selects the po and pp layouts; any other value selects pm and pn.
     */
    public final int type;

    public MixedBannerAdapter() {
        // Mask 1 makes the type 1, so this constructor uses the pm and pn layouts.
        this(0, 1, null);
    }

    /**
     * Installs the close action before binding the ad, so it is already in place when the ad view
     * is bound. The cast needs the item's data to be a NativeAdPresenter, which onBindView checks
     * before posting this call.
     */
    public static final void bindCloseAction(BannerAdHolder $this_apply, BannerInfoBean item, MixedBannerAdapter this$0, int position) {
        Intrinsics.checkNotNullParameter($this_apply, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Removes the closed ad from the list and reports it to the close callback
        final class CloseAdAction extends Lambda<Unit> implements Function0<Unit> {
            CloseAdAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // A null list skips the removal, but the removal is still notified and reported.
                List list = MixedBannerAdapter.getDatas(this$0);
                // Taken before the removal, so it is the item's old index, or -1 if the item is
                // absent. For example, closing B in [A, B, C] reports 1 and leaves [A, C].
                int index = this$0.indexOfItem(item);
                int adapterPosition = $this_apply.getAdapterPosition();
                if (list != null) {
                    list.remove(item);
                }
                // Uses the holder's current adapter position and the item's current index, so
                // earlier removals and loop offsets are taken into account.
                this$0.notifyItemRemoved(adapterPosition);
                Function2<BannerInfoBean, Integer, Unit> callback = this$0.getOnCloseAd();
                Unit result;
                if (callback == null) {
                    result = null;
                } else {
                    callback.invoke(item, index);
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
        $this_apply.getAdView().setOnCloseAd(new CloseAdAction());
        $this_apply.getAdView().bindAd((NativeAdPresenter) item.getData(), 0);
    }

    /**
     * Gives the nested close action access to the adapter's data list.
     */
    public static final List getDatas(MixedBannerAdapter $this) {
        return $this.mDatas;
    }

    public static final void onItemClicked(MixedBannerAdapter this$0, BannerInfoBean item, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<BannerInfoBean, Integer, Unit> function2 = this$0.getOnItemClick();
        if (function2 != null) {
            // Reports the position that was captured when the view was bound.
            function2.invoke(item, Integer.valueOf(position));
        }
    }

    public MixedBannerAdapter(int type) {
        // Starts with an empty data list.
        super(CollectionsKt.emptyList());
        this.type = type;
    }

    // Items of data type 16 are native ads (view type 1), all others are banners (view type 2)
    @Override
    public int getItemViewType(int position) {
        Object item;
        List<BannerInfoBean> list = this.mDatas;
        // getRealPosition maps the looping carousel position to a data index; getOrNull gives null
        // when that index is out of range, which falls through to view type 2.
        if (list == null || (item = CollectionsKt.getOrNull(list, getRealPosition(position))) == null) {
            item = null;
        }
        Integer num = null;
        if (item != null) {
            num = ((BannerInfoBean) item).getType();
        }
        // A null type, or any type other than 16, gives view type 2.
        return (num != null && num.intValue() == 16) ? 1 : 2;
    }

    public final int getType() {
        return this.type;
    }

    public final void setOnItemClick(Function2<? super BannerInfoBean, ? super Integer, Unit> callback) {
        this.onItemClick = callback;
    }

    public final Function2<BannerInfoBean, Integer, Unit> getOnItemClick() {
        return (Function2<BannerInfoBean, Integer, Unit>) this.onItemClick;
    }

    @Override
    public BannerItemHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 1 always gets a BannerAdHolder, and any other view type gets an AdViewHolder.
        if (viewType == 1) {
            View view = BannerUtils.getView(parent, this.type == 2 ? R.layout.po : R.layout.pm);
            Intrinsics.checkNotNullExpressionValue(view, "getView(parent, res)");
            return new BannerAdHolder(view);
        }
        View view2 = BannerUtils.getView(parent, this.type == 2 ? R.layout.pp : R.layout.pn);
        Intrinsics.checkNotNullExpressionValue(view2, "getView(parent, res)");
        return new AdViewHolder(view2);
    }

    @Override
    public void onBindView(BannerItemHolder holder, final BannerInfoBean data, final int position, int size) {
        // Null data, or data of any other class, matches neither branch, so nothing is bound.
        Object data2 = data == null ? null : data.getData();
        if (data2 instanceof PromotionBanner) {
            // A holder of the wrong kind returns without binding anything.
            AdViewHolder adViewHolder = holder instanceof AdViewHolder ? (AdViewHolder) holder : null;
            if (adViewHolder == null) {
                return;
            }
            HomeBannerItemView banner = adViewHolder.getBanner();
            if (banner != null) {
                banner.bindData((PromotionBanner) data.getData());
                // The listener is replaced on each bind, so it always reports the latest item and
                // position.
                banner.setOnClickListener(view -> onItemClicked(this, data, position, view));
            }
        } else if (data2 instanceof NativeAdPresenter) {
            BannerAdHolder nativeAdViewHolder = holder instanceof BannerAdHolder ? (BannerAdHolder) holder : null;
            if (nativeAdViewHolder == null) {
                return;
            }
            FrameLayout layout = nativeAdViewHolder.getAdView();
            if (layout != null) {
                // Defers the close wiring and ad binding to the view's message queue, so they run
                // after this bind call returns.
                layout.post(new Runnable() {
                    @Override
                    public final void run() {
                        MixedBannerAdapter.bindCloseAction(nativeAdViewHolder, data, MixedBannerAdapter.this, position);
                    }
                });
            }
            View overlayView = nativeAdViewHolder.getImageView();
            if (overlayView == null) {
                return;
            }
            // The image view is always hidden for native ads.
            overlayView.setVisibility(View.GONE);
        }
    }

    public final int indexOfItem(BannerInfoBean item) {
        List<BannerInfoBean> list = this.mDatas;
        // Matching uses equals, so the first equal item is found; a null list also gives -1.
        if (list != null && list.contains(item)) {
            List<BannerInfoBean> list2 = this.mDatas;
            return list2.indexOf(item);
        }
        return -1;
    }

    public final Function2<BannerInfoBean, Integer, Unit> getOnCloseAd() {
        return (Function2<BannerInfoBean, Integer, Unit>) this.onCloseAd;
    }

    public final void setOnCloseAd(Function2<? super BannerInfoBean, ? super Integer, Unit> function2) {
        this.onCloseAd = function2;
    }

    public MixedBannerAdapter(int type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask sets type to 1 and ignores type; otherwise type is used as it stands.
        this((mask & 1) != 0 ? 1 : type);
    }

}
