/*
 * Shows a list of banner items in a paging carousel that advances automatically at an interval
 * taken from remote config. setBanners loads data into an adapter that is created on first use and
 * attached to the banner once, moves the page, and reports the first item as shown. The
 * page-change listener reports pages that are selected later. The adapter routes item clicks and
 * close clicks back through this view's callbacks. A close click stores its position in
 * selectedIndex, which decides whether the next setBanners call with the same list is skipped.
 */
package app.banner.view.ui.home.widget.carousel.promotion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.cameraorpcts.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;
import app.banner.BannerInfoBean;
import app.home.router.HomePageRouter;
import app.main.ui.home.banner.ads.adapter.MixedBannerAdapter;
import app.banner.view.BaseBannerView;
import app.promotion.PromotionBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionCarouselView extends BaseBannerView {
   /**
    * Layout mode fixed at construction; the value 2 turns on the gallery effect and the ratio
    * change in initView, and the value is also passed to the adapter when it is created.
    */
   public final int type;
   public Banner<BannerInfoBean, MixedBannerAdapter> bannerView;
   public MixedBannerAdapter bannerAdapter;
   /**
    * Last list applied by setBanners; it is compared by identity for the skip check and by equals
    * for show tracking.
    */
   public List<BannerInfoBean> bannerList;
   /**
    * -1 means no close click since the last applied list; otherwise it holds the position of the
    * last closed item.
    */
   public int selectedIndex;

   // Default-argument constructor: when bit 2 of the mask is set, type falls back to 1.
   public PromotionCarouselView(Context context, int type, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? 1 : type);
   }

   public PromotionCarouselView(Context context, int type) {
      super(context, (AttributeSet)null, 0);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AgVXIQgZHg=="));
      this.type = type;
      this.selectedIndex = -1;
      // Runs last because initView reads type through getType() to choose the layout mode.
      this.initView();
   }

   private final long getAutoPlayTimeInterval() {
      // Remote value is scaled by 1000 for setLoopTime, so 5 becomes 5000.
      return RemoteConfigFlags.getAutoPlayInterval() * 1000L;
   }

   public final void initView() {
      // Inflates with this view as the parent, so the layout's children attach here and
      // findViewById below can find the banner.
      LayoutInflater.from(this.getContext()).inflate(R.layout.pr, (ViewGroup)this);
      this.bannerView = (Banner)this.findViewById(R.id.dr);
      OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            BannerAdapter adapter = PromotionCarouselView.this.getBannerAdapter();
            // With no adapter the count is 0, so every position is dropped; positions at or past
            // the item count are dropped before getData is called with them.
            if ((adapter == null ? 0 : adapter.getItemCount()) <= position) {
               return;
            }

            BannerAdapter currentAdapter = PromotionCarouselView.this.getBannerAdapter();
            PromotionBanner promotion = null;
            BannerInfoBean item;
            if (currentAdapter == null) {
               item = null;
            } else {
               item = (BannerInfoBean)currentAdapter.getData(position);
            }

            Function3<Integer, PromotionBanner, Integer, Unit> onPageSelectedWithIndex = PromotionCarouselView.this.getOnPageSelectedWithIndex();
            if (onPageSelectedWithIndex != null) {
               // The callback receives the item's promotion, if any, and always 0 as the type.
               onPageSelectedWithIndex.invoke(position,
                       item != null && item.getData() instanceof PromotionBanner
                               ? (PromotionBanner)item.getData() : null, 0);
            }

            if (item != null) {
               Object content = item.getData();
               if (content instanceof PromotionBanner) {
                  promotion = (PromotionBanner)content;
               }

               if (promotion != null) {
                  // Show tracking for later page changes; setBanners tracks position 0 itself when
                  // a new list arrives.
                  HomePageRouter.INSTANCE.trackShow(promotion, position, StringDecoder.decode("AwtXOwgT"));
               }
            }
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      };
      Banner<BannerInfoBean, MixedBannerAdapter> banner = this.bannerView;
      if (banner != null) {
         banner.addOnPageChangeListener(pageChangeListener);
         banner.setLoopTime(this.getAutoPlayTimeInterval());
         // Type 2 only: applies the gallery effect with 8 for each of the first three arguments
         // and a scale of 1.0, and sets a constraint ratio.
         if (this.getType() == 2) {
            banner.setBannerGalleryEffect(8, 8, 8, 1.0F);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            ConstraintLayout.LayoutParams params;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
               params = (ConstraintLayout.LayoutParams)layoutParams;
            } else {
               params = null;
            }

            // If the banner's params are not ConstraintLayout params, the ratio is left unchanged.
            if (params != null) {
               params.dimensionRatio = StringDecoder.decode("UlgBb1xVUg==");
            }
         }
      }

   }

   // Accessor used by the close-click listener to update the private state.
   public static final void setSelectedIndex(PromotionCarouselView view, int index) {
      view.selectedIndex = index;
   }

   public final Banner<BannerInfoBean, MixedBannerAdapter> getBanner() {
      return this.bannerView;
   }

   public final MixedBannerAdapter getBannerAdapter() {
      return this.bannerAdapter;
   }

   public final int getType() {
      return this.type;
   }

   // Moves to the item after the current one, or back to 0 when past the list size.
   public final void scrollToNext(List<BannerInfoBean> bannerList) {
      Banner<BannerInfoBean, MixedBannerAdapter> banner = this.bannerView;
      int current;
      if (banner == null) {
         current = 0;
      } else {
         current = banner.getCurrentItem();
      }

      int next = 0;
      // A null list gives a size of -1, so next stays 0. Example with three items: current 1 gives
      // 2, and current 3 gives 0.
      if (current < (bannerList == null ? -1 : bannerList.size())) {
         next = current + 1;
      }

      banner = this.bannerView;
      if (banner != null) {
         banner.setCurrentItem(next);
      }

   }

   public final void setBanner(Banner<BannerInfoBean, MixedBannerAdapter> banner) {
      this.bannerView = banner;
   }

   public final void setBannerAdapter(MixedBannerAdapter adapter) {
      this.bannerAdapter = adapter;
   }

   @Override
   @SuppressLint("NotifyDataSetChanged")
   public void setBanners(List<BannerInfoBean> bannerList) {
      boolean isEmpty;
      // Null or empty input is ignored and leaves the previous items showing.
      if (bannerList != null && !bannerList.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         // The same list instance with no close click since it was applied means there is nothing
         // to redo, so the adapter, page and tracking are left alone; after a close click, the
         // same list is applied again.
         if (this.bannerList != null && this.bannerList == bannerList && this.selectedIndex == -1) {
            return;
         }

         this.selectedIndex = -1;
         MixedBannerAdapter currentAdapter = this.bannerAdapter;
         // The adapter and its two listeners are built only for the first non-empty list and are
         // reused after that.
         if (currentAdapter == null) {
            MixedBannerAdapter adapter = new MixedBannerAdapter(this.type);
            adapter.setOnItemClick(new Function2<BannerInfoBean, Integer, Unit>() {
               @Override
               public Unit invoke(BannerInfoBean item, Integer position) {
                  onItemClick(item, position);
                  return Unit.INSTANCE;
               }

               public final void onItemClick(BannerInfoBean item, int position) {
                  Integer noPosition = null;
                  Object content;
                  if (item == null) {
                     content = null;
                  } else {
                     content = item.getData();
                  }

                  PromotionBanner promotion;
                  if (content instanceof PromotionBanner) {
                     promotion = (PromotionBanner)content;
                  } else {
                     promotion = null;
                  }

                  // Items whose data is not a PromotionBanner are ignored on click.
                  if (promotion != null) {
                     PromotionCarouselView owner = PromotionCarouselView.this;
                     Function3<PromotionBanner, Activity, String, Unit> clickBannerView = owner.getClickBannerView();
                     if (clickBannerView != null) {
                        // The context is passed as an Activity only when it is one; otherwise null
                        // is passed.
                        clickBannerView.invoke(promotion, owner.getContext() instanceof Activity
                                ? (Activity) owner.getContext() : null, StringDecoder.decode("AwtXOwgT"));
                     }

                     HomePageRouter router = HomePageRouter.INSTANCE;
                     MixedBannerAdapter ownerAdapter = owner.getBannerAdapter();
                     // The tracked position comes from the adapter's lookup of the item rather
                     // than from the position argument, and it is null when no adapter is set.
                     router.trackClick(promotion,
                             ownerAdapter != null ? Integer.valueOf(ownerAdapter.indexOfItem(item)) : noPosition,
                             StringDecoder.decode("AwtXOwgT"));
                  }

               }
            });
            adapter.setOnCloseAd(new Function2<BannerInfoBean, Integer, Unit>() {
               @Override
               public Unit invoke(BannerInfoBean item, Integer position) {
                  onCloseClick(item, position);
                  return Unit.INSTANCE;
               }

               public final void onCloseClick(BannerInfoBean item, int position) {
                  // Recording the position lets the next setBanners call with the same list run
                  // instead of returning early.
                  PromotionCarouselView.setSelectedIndex(PromotionCarouselView.this, position);
                  Function2<BannerInfoBean, Integer, Unit> adCloseClickListener = PromotionCarouselView.this.getAdCloseClickListener();
                  if (adCloseClickListener != null) {
                     adCloseClickListener.invoke(item, position);
                  }

               }
            });
            this.setBannerAdapter(adapter);
            currentAdapter = adapter;
         }

         currentAdapter.setDatas(bannerList);
         // The whole data set is replaced, so every item is refreshed.
         currentAdapter.notifyDataSetChanged();
         Banner<BannerInfoBean, MixedBannerAdapter> banner = this.bannerView;
         BannerAdapter attachedAdapter;
         if (banner == null) {
            attachedAdapter = null;
         } else {
            attachedAdapter = banner.getAdapter();
         }

         // The adapter is attached only if the banner has none yet, so later calls just refresh
         // the data.
         if (attachedAdapter == null) {
            banner = this.bannerView;
            if (banner != null) {
               banner.setAdapter(currentAdapter);
            }
         }

         // Moves one page on from the current item, wrapping to 0 as computed in scrollToNext.
         this.scrollToNext(bannerList);

         // Compares with equals, so a new list with equal contents is not tracked again; get(0)
         // cannot fail because the list was checked as non-empty.
         if (!Intrinsics.areEqual(this.bannerList, bannerList)) {
            PromotionBanner promotion = null;
            Object content = bannerList.get(0).getData();
            if (content instanceof PromotionBanner) {
               promotion = (PromotionBanner)content;
            }

            if (promotion != null) {
               HomePageRouter.INSTANCE.trackShow(promotion, 0, StringDecoder.decode("AwtXOwgT"));
            }
         }

         // Stored last so the identity and equality checks above compare against the previous
         // list.
         this.bannerList = bannerList;
      }

   }

   @Override
   public void startAutoScroll() {
      Banner<BannerInfoBean, MixedBannerAdapter> banner = this.bannerView;
      if (banner != null) {
         // If the layout has no banner, this call and the one in stopAutoScroll do nothing.
         banner.start();
      }

   }

   @Override
   public void stopAutoScroll() {
      Banner<BannerInfoBean, MixedBannerAdapter> banner = this.bannerView;
      if (banner != null) {
         banner.stop();
      }

   }
}
