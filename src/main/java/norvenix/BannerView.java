/*
 * Shows a carousel of BannerInfoBean items inside this view and reports clicks, ad closes, page
 * changes and exposures. initView inflates the layout, finds the Banner and sets its page listener
 * and autoplay interval from remote config. setBanners fills an adapter that is created once and
 * kept, attaches it to the Banner and reports the first item as shown when the list content
 * changes. Clicks and ad closes go to callbacks held by BaseBannerView, while show and click
 * tracking goes through HomePageRouter. startAutoScroll and stopAutoScroll start and stop the
 * Banner and do nothing when it is null.
 */
package norvenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.normetra.cameraorpcts.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import app.banner.view.BaseBannerView;
import app.promotion.PromotionBanner;
import app.config.remote.RemoteConfigFlags;
import app.banner.BannerInfoBean;
import app.home.router.HomePageRouter;
import app.main.ui.home.banner.ads.adapter.MixedBannerAdapter;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BannerView extends BaseBannerView {

    public Banner<BannerInfoBean, MixedBannerAdapter> banner;

    public MixedBannerAdapter bannerAdapter;

    public int effectType = 1;

    public List<BannerInfoBean> bannerData;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 4);
        initView();
    }

    private final long getAutoPlayTimeInterval() {
        // The remote value is multiplied by 1000L, so the interval is treated as seconds and
        // returned in milliseconds as a long; for example 3 becomes 3000 ms.
        return RemoteConfigFlags.getAutoPlayInterval() * 1000L;
    }

    public final Banner<BannerInfoBean, MixedBannerAdapter> getBanner() {
        return this.banner;
    }

    public final MixedBannerAdapter getBannerAdapter() {
        return this.bannerAdapter;
    }

    public final void setBanner(Banner<BannerInfoBean, MixedBannerAdapter> banner2) {
        this.banner = banner2;
    }

    public final void setBannerAdapter(MixedBannerAdapter mixedBannerAdapter) {
        this.bannerAdapter = mixedBannerAdapter;
    }

    @Override
    public void startAutoScroll() {
        Banner<BannerInfoBean, MixedBannerAdapter> banner2 = this.banner;
        if (banner2 != null) {
            banner2.start();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void setBanners(List<BannerInfoBean> bannerData) {
        PromotionBanner promotionBanner = null;
        // A null or empty list is ignored, so the carousel keeps showing whatever it had before.
        if (bannerData != null && !bannerData.isEmpty()) {
            List<BannerInfoBean> list = this.bannerData;
            // This compares references, so passing the same list instance again skips all
            // rebinding and tracking, even if that list was changed in place.
            if (list == null || list != bannerData) {
                MixedBannerAdapter adapter = this.bannerAdapter;
                if (adapter == null) {
                    // The adapter and its two listeners are set up only on the first non-empty
                    // call, and later calls reuse them.
                    adapter = new MixedBannerAdapter(0, 1, null);
                    adapter.setOnItemClick((item, position) -> {
                        // Only items whose data is a PromotionBanner lead to a callback and
                        // tracking, so clicks on other items do nothing here.
                        Object itemExtra = item == null ? null : item.getData();
                        PromotionBanner clickedPromotion = itemExtra instanceof PromotionBanner
                                ? (PromotionBanner) itemExtra : null;
                        if (clickedPromotion != null) {
                            Function3<PromotionBanner, Activity, String, Unit> clickBannerView = getClickBannerView();
                            if (clickBannerView != null) {
                                // The Activity argument is null when the view's context is not an
                                // Activity, such as a wrapped context.
                                clickBannerView.invoke(clickedPromotion,
                                        getContext() instanceof Activity ? (Activity) getContext() : null, "banner");
                            }
                            MixedBannerAdapter currentAdapter = getBannerAdapter();
                            // The tracked position comes from indexOfItem on the current adapter
                            // rather than the lambda's position argument, and it is null if no
                            // adapter is set.
                            HomePageRouter.INSTANCE.trackClick(clickedPromotion,
                                    currentAdapter != null ? Integer.valueOf(currentAdapter.indexOfItem(item)) : null,
                                    "banner");
                        }
                        return Unit.INSTANCE;
                    });
                    adapter.setOnCloseAd((item, position) -> {
                        Function2<BannerInfoBean, Integer, Unit> adCloseClickListener = getAdCloseClickListener();
                        if (adCloseClickListener != null) {
                            // The closed item and its position are passed through unchanged, and
                            // nothing happens here if no listener is registered.
                            adCloseClickListener.invoke(item, position);
                        }
                        return Unit.INSTANCE;
                    });
                    setBannerAdapter(adapter);
                }
                // The new list replaces the adapter's data, and the full refresh redraws every
                // page.
                adapter.setDatas(bannerData);
                adapter.notifyDataSetChanged();
                Banner<BannerInfoBean, MixedBannerAdapter> banner2 = this.banner;
                // The adapter is attached only when the Banner has none yet, so later calls only
                // refresh data on the adapter already attached.
                if ((banner2 == null ? null : banner2.getAdapter()) == null) {
                    Banner<BannerInfoBean, MixedBannerAdapter> banner3 = this.banner;
                    if (banner3 != null) {
                        banner3.setAdapter(adapter);
                    }
                }
                Banner<BannerInfoBean, MixedBannerAdapter> banner4 = this.banner;
                if (banner4 != null) {
                    // Each accepted list moves the carousel to item index 1.
                    banner4.setCurrentItem(1);
                }
                // report exposure of the first item only when the content actually changed
                if (!Intrinsics.areEqual(this.bannerData, bannerData)) {
                    // Only the first item's data is checked, and its exposure is reported with
                    // position 0.
                    Object extra = bannerData.get(0).getData();
                    if (extra instanceof PromotionBanner) {
                        promotionBanner = (PromotionBanner) extra;
                    }
                    if (promotionBanner != null) {
                        HomePageRouter.INSTANCE.trackShow(promotionBanner, 0, "banner");
                    }
                }
                // The list is stored so that the reference check above can skip the next call with
                // the same instance.
                this.bannerData = bannerData;
            }
        }
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pr, this);
        // If the inflated layout lacks this id, banner stays null, and every later Banner call is
        // guarded for that case.
        this.banner = findViewById(R.id.dr);
        OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BannerAdapter adapter = BannerView.this.getBannerAdapter();
                // Positions at or past the adapter's item count are ignored, and with no adapter
                // the count is 0, so every position is ignored.
                if ((adapter == null ? 0 : adapter.getItemCount()) <= position) {
                    return;
                }
                BannerAdapter currentAdapter = BannerView.this.getBannerAdapter();
                PromotionBanner promotionBanner = null;
                BannerInfoBean item;
                if (currentAdapter == null) {
                    item = null;
                } else {
                    item = (BannerInfoBean) currentAdapter.getData(position);
                }
                Function3<Integer, PromotionBanner, Integer, Unit> onPageSelectedWithIndex =
                        BannerView.this.getOnPageSelectedWithIndex();
                if (onPageSelectedWithIndex != null) {
                    // The callback receives the page position, the item's PromotionBanner or null,
                    // and the item's type or null when there is no item.
                    onPageSelectedWithIndex.invoke(position,
                            item != null && item.getData() instanceof PromotionBanner
                                    ? (PromotionBanner) item.getData() : null,
                            item == null ? null : Integer.valueOf(item.getType()));
                }
                if (item != null) {
                    Object extra = item.getData();
                    if (extra instanceof PromotionBanner) {
                        promotionBanner = (PromotionBanner) extra;
                    }
                    if (promotionBanner != null) {
                        // An exposure is tracked on every page selection, including a repeat visit
                        // to the same page while it auto-scrolls.
                        HomePageRouter.INSTANCE.trackShow(promotionBanner, position, "banner");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        Banner<BannerInfoBean, MixedBannerAdapter> banner2 = this.banner;
        if (banner2 != null) {
            banner2.addOnPageChangeListener(pageChangeListener);
        }
        Banner<BannerInfoBean, MixedBannerAdapter> banner3 = this.banner;
        if (banner3 != null) {
            // The interval is read once here at inflation, so later remote config changes do not
            // reach an existing view.
            banner3.setLoopTime(getAutoPlayTimeInterval());
        }
        if (this.effectType == 2) {
            Banner<BannerInfoBean, MixedBannerAdapter> banner4 = this.banner;
            if (banner4 != null) {
                // The gallery look uses 8 for each of the three spacing arguments and a scale of
                // 1.0, and the corners are rounded by 8dp converted to pixels for this context.
                banner4.setBannerGalleryEffect(8, 8, 8, 1.0f);
            }
            Banner<BannerInfoBean, MixedBannerAdapter> banner5 = this.banner;
            if (banner5 != null) {
                Context context = getContext();
                banner5.setBannerRound(DensityUtils.dp(context, 8.0f));
            }
        }
    }

    @Override
    public void stopAutoScroll() {
        Banner<BannerInfoBean, MixedBannerAdapter> banner2 = this.banner;
        if (banner2 != null) {
            banner2.stop();
        }
    }

}
