/*
 * Builds an abstract home-screen header: a FrameLayout that wires a banner carousel, a horizontal
 * promotion list, a tag strip, an entry view, a pull-to-refresh layout, an app bar and a ViewPager
 * of feed fragments, and leaves the visual changes to subclasses through abstract hooks. The tag
 * list mHomeTagList is shared state, and both page swipes and tag clicks go through
 * updateHomeTagSelection, which enables only the selected tag, zeroes its change count and redraws
 * the tag adapter. Fragments are built from that tag list, so fragmentManager and mHomeTagList
 * must be set before setupViewPager, which does nothing otherwise. Scroll, refresh, load and
 * ad-close events go to the optional LoadingStateListener, and clearState drops that listener
 * after saving the change counts.
 */
package app.feature.main.home.header.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import norvenix.MaxHeightViewPager;

import com.normetra.cameraorpcts.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.promotion.PromotionBanner;
import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.banner.BannerInfoBean;
import app.banner.TagInfo;
import app.camera.util.ClickThrottle;
import app.home.router.HomePageRouter;
import app.cache.template.TemplateCache;
import app.ui.notch.FragmentPageAdapter;
import app.imaging.bitmap.DensityUtils;
import app.ad.home.card.fragment.ClassifyTagAdapter;
import app.config.remote.RemoteConfigFlags;
import app.ad.core.feed.fragment.TemplateFeedTabFragment;
import app.billing.flow.purchase.banner.view.ui.app.PromotionBannerAdapter;
import app.ads.recycler.ListHolder;
import app.ads.leave.VipNavigator;
import app.feed.home.template.list.TemplateFeedListFragment;

import com.bramerel.edit.free.CameraApp;
import app.banner.view.BaseBannerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class BaseHomeHeaderView extends FrameLayout {
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Absolute app bar offset seen by the previous handleAppBarOffset call, so onOffsetChanged
     * fires only when the offset actually moves.
     */
    public int lastOffset;
    public PromotionBannerAdapter mPlayAdapter;
    public List<TagInfo> mHomeTagList;
    public ClassifyTagAdapter mClassifyAdapter;
    /**
     * handleAppBarOffset collapses the banner once the scroll passes half of this height; while it
     * is 0, any nonzero offset collapses it.
     */
    public int bannerHeight;
    public BaseBannerView bannerView;
    /**
     * Maps a tag id to its pending change count; a selected tag's entry is set to 0, and
     * clearState persists the map to TemplateCache.
     */
    public SparseIntArray mChangesCount;
    /**
     * When true, createFragments puts the template fragment at index 1 instead of index 0.
     */
    public boolean feedNewTagEnable;
    public LoadingStateListener listener;
    /**
     * Passed as the animate flag to every collapseBanner and expandBanner call made from app bar
     * scrolling.
     */
    public boolean resetBarStatus = true;

    public BaseHomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clicks inside the 1000 ms throttle window are dropped; otherwise the banner navigates first
     * and the click is tracked afterwards with the same page id.
     */
    public static final void onBannerImageClick(PromotionBanner banner, Activity activity, String pageId, View view) {
        if (!ClickThrottle.isAllowed(1000L)) {
            return;
        }
        banner.navigate(activity, pageId);
        HomePageRouter.INSTANCE.trackClick(banner, null, pageId);
    }

    /**
     * Updates the local tag state first, then lets the subclass react to the new position.
     */
    public static final void onClassifyItemClick(BaseHomeHeaderView state, int position) {
        state.updateHomeTagSelection(position);
        state.notifyTabSelected(position);
    }

    /**
     * Throttled through ClickThrottle.canClick; the event is logged before the VIP screen opens,
     * and the same decoded key serves as the event name and the navigation source.
     */
    public static final void onEntryClick(BaseHomeHeaderView state, View view) {
        if (!ClickThrottle.canClick()) {
            return;
        }
        AnalyticsEvents.logEvent(StringDecoder.decode("CQVUMDIRC14w"),
                null, null,
                StringDecoder.decode("DAVLMA=="),
                null, null, null, null, null, null, null, null, null, null, null, null, null, 131062, null);
        Context context = state.getContext();
        VipNavigator.start(context, StringDecoder.decode("CQVUMDIRC14w"));
    }

    /**
     * AppBarLayout reports offsets from 0 down to minus the total scroll range, so setOffsetValid
     * gets true only when the bar is fully expanded. At offset 0 the method returns early, leaving
     * lastOffset and the listener untouched. Example with bannerHeight 400: offset -250 gives 250
     * > 200, so the banner collapses; offset -150 expands it.
     */
    public static final void handleAppBarOffset(BaseHomeHeaderView state, AppBarLayout layout, int offset) {
        state.setOffsetValid(offset >= 0);
        int absOffset = Math.abs(offset);
        if (absOffset == 0) {
            return;
        }
        // 根据 AppBar 偏移量折叠/展开 Banner
        if (absOffset > state.getBannerHeight() / 2) {
            state.collapseBanner(state.resetBarStatus);
        } else {
            state.expandBanner(state.resetBarStatus);
        }
        int totalScrollRange = layout.getTotalScrollRange();
        LoadingStateListener listener = state.getListener();
        if (listener != null) {
            // True only once the bar is fully scrolled away; with a range of 300, offset -300
            // reports true and -299 reports false.
            listener.onAppBarOffsetChanged(absOffset >= totalScrollRange);
        }
        // Compared before lastOffset is overwritten below, so repeated callbacks with the same
        // offset don't notify again.
        if (state.lastOffset != absOffset) {
            LoadingStateListener offsetListener = state.getListener();
            if (offsetListener != null) {
                offsetListener.onOffsetChanged();
            }
        }
        state.lastOffset = absOffset;
    }

    /**
     * The listener hears about the refresh before the subclass reloads, and the spinner stops
     * right away instead of waiting for the data.
     */
    public static final void onSwipeRefresh(BaseHomeHeaderView state, SwipeRefreshLayout layout) {
        LoadingStateListener listener = state.getListener();
        if (listener != null) {
            listener.onRefresh();
        }
        state.onRefreshData();
        layout.setRefreshing(false);
    }

    public final int getBannerHeight() {
        return bannerHeight;
    }

    public final BaseBannerView getBannerView() {
        return bannerView;
    }

    public final boolean getFeedNewTagEnable() {
        return feedNewTagEnable;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public final LoadingStateListener getListener() {
        return listener;
    }

    public final SparseIntArray getMChangesCount() {
        return mChangesCount;
    }

    public final ClassifyTagAdapter getMClassifyAdapter() {
        return mClassifyAdapter;
    }

    public final List<TagInfo> getMHomeTagList() {
        return mHomeTagList;
    }

    public final PromotionBannerAdapter getMPlayAdapter() {
        return mPlayAdapter;
    }

    public final void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public final void setBannerView(BaseBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public final void setFeedNewTagEnable(boolean feedNewTagEnable) {
        this.feedNewTagEnable = feedNewTagEnable;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public final void setListener(LoadingStateListener listener) {
        this.listener = listener;
    }

    public final void setMChangesCount(SparseIntArray mChangesCount) {
        this.mChangesCount = mChangesCount;
    }

    public final void setMClassifyAdapter(ClassifyTagAdapter mClassifyAdapter) {
        this.mClassifyAdapter = mClassifyAdapter;
    }

    public final void setMHomeTagList(List<TagInfo> mHomeTagList) {
        this.mHomeTagList = mHomeTagList;
    }

    public final void setMPlayAdapter(PromotionBannerAdapter mPlayAdapter) {
        this.mPlayAdapter = mPlayAdapter;
    }

    public final void setResetBarStatus(boolean resetBarStatus) {
        this.resetBarStatus = resetBarStatus;
    }

    /**
     * 清除所有资源和监听器
     */
    public void clearState() {
        SparseIntArray changesCount = mChangesCount;
        if (changesCount != null) {
            TemplateCache.INSTANCE.saveTagChangeCounts(changesCount);
        }
        listener = null;
        mHomeTagList = null;
    }

    /**
     * Passing null clears bannerView and wires nothing; otherwise the banner's click, ad-close and
     * page-change callbacks are routed into this header, and the listener is read when each event
     * happens.
     */
    public final void initBannerView(BaseBannerView banner) {
        bannerView = banner;
        if (banner != null) {
            banner.setClickBannerView((item, activity, pageId) -> {
                onBannerImageClick(item, activity, pageId, null);
                return Unit.INSTANCE;
            });
            banner.setAdCloseClickListener((bean, position) -> {
                LoadingStateListener listener = getListener();
                if (listener == null) {
                    return null;
                }
                listener.onAdClose(bean, position);
                return Unit.INSTANCE;
            });
            banner.setOnPageSelectedWithIndex((index, item, pageIndex) -> {
                onPageSelectedWithIndex(index, pageIndex);
                return Unit.INSTANCE;
            });
            // Remote configuration decides whether the banner shows at all; when it is off, GONE
            // also frees its layout space.
            banner.setVisibility(RemoteConfigFlags.isBannerEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Makes the list scroll horizontally with 16dp before the first item and 6dp after the last; a
     * null view is ignored.
     */
    public final void initPlayList(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 获取当前 Item 的索引
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        // 设置第一个 Item 的左侧边距为 16dp
                        outRect.left = DensityUtils.dp2px(view.getContext(), 16.0F);
                    } else {
                        BaseAdapter playAdapter = getMPlayAdapter();
                        // getChildAdapterPosition runs from 0 to itemCount - 1, so this check
                        // matches the final item at itemCount - 1; with no adapter, -1 is
                        // compared instead.
                        if (position == (playAdapter == null ? -1 : playAdapter.getItemCount() - 1)) {
                            outRect.right = DensityUtils.dp2px(view.getContext(), 6.0F);
                        }
                    }
                }
            });
            // An existing adapter is reused, so calling this again keeps its items rather than
            // starting from an empty adapter.
            PromotionBannerAdapter playAdapter = getMPlayAdapter();
            if (playAdapter == null) {
                playAdapter = new PromotionBannerAdapter();
                setMPlayAdapter(playAdapter);
            }
            recyclerView.setAdapter(playAdapter);
        }
    }

    public final void initEntryClick(View view) {
        if (view != null) {
            // Each click goes through onEntryClick with this header as state, so throttling and
            // logging apply.
            view.setOnClickListener(clicked -> onEntryClick(this, clicked));
        }
    }

    /**
     * 绑定 ViewPager 与 Fragment 列表
     */
    public final void setupViewPager(ViewPager viewPager) {
        // 检查必要参数是否已初始化
        FragmentManager fm = fragmentManager;
        // Without a fragment manager or a tag list there is nothing to page, and the pager is left
        // unset.
        if (fm == null) {
            return;
        }
        List<TagInfo> tags = mHomeTagList;
        if (tags == null) {
            return;
        }
        Collection<Fragment> current = fragments;
        ArrayList<Fragment> fragmentList;
        // Fragments are rebuilt only when none exist yet; a non-empty list is reused, so later tag
        // changes don't replace existing pages.
        if (current == null || current.isEmpty()) {
            fragmentList = createFragments(tags);
        } else {
            fragmentList = fragments;
            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
            }
        }
        FragmentPageAdapter adapter = new FragmentPageAdapter(fragmentList, fm);
        if (viewPager != null) {
            // The offscreen limit equals the page count, so every page stays alive; with 5 tags
            // the limit is 5. Swiping then keeps the tag strip in step with the pager before the
            // subclass hint runs.
            viewPager.setAdapter(adapter);
            // 设置初始显示页
            viewPager.setCurrentItem(0);
            // 设置 OffscreenPageLimit（预加载页数）
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // 页面选中时同步标签栏选中状态
                    updateHomeTagSelection(position);
                    onPageChangedHint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            });
        }
    }

    public final void setupAppBar(AppBarLayout appBarLayout) {
        if (appBarLayout != null) {
            // Every offset change on the bar is routed to handleAppBarOffset with this header.
            appBarLayout.addOnOffsetChangedListener((barLayout, offset) -> handleAppBarOffset(this, barLayout, offset));
        }
    }

    public final void setupTabPager(MaxHeightViewPager viewPager) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The subclass handles the page first; the show event then logs a 1-based
                    // position, so page 0 is logged as "1".
                    onBannerPageChanged(position);
                    AnalyticsEvents.logShow(StringDecoder.decode("CQVUMDIRC14w"),
                            null,
                            StringDecoder.decode("AwtmIQwG"),
                            null, null,
                            StringDecoder.decode("BQ9cJQEIBFI="),
                            null, null, String.valueOf(position + 1), null, null, 1754, null);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            });
        }
    }

    public final void showBannerImage(ImageView imageView, List<PromotionBanner> list, String pageId) {
        Context context = getContext();
        // Only an Activity context can host the banner; any other context, or a destroyed or
        // finishing activity, leaves the image view as it is.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // An empty list, a null first item or an empty URL each hide the view; only the first
            // banner is ever shown.
            if (list == null || list.isEmpty()) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
            PromotionBanner banner = CollectionsKt.getOrNull(list, 0);
            if (banner == null) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
            if (TextUtils.isEmpty(banner.getBannerUrl())) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
            HomePageRouter.INSTANCE.trackShow(banner, null, pageId);
            Float ratio = banner.getRatio();
            // A null ratio becomes 0, and then the layout params are left as they are.
            float aspectRatio = ratio == null ? 0.0F : ratio;
            int width = DensityUtils.getScreenWidth(activity);
            // 按宽高比计算图片高度，宽度铺满屏幕
            if (aspectRatio > 0.0F) {
                // Width fills the screen and height follows the ratio; a 1080px screen at ratio
                // 2.0 gives a height of 540.
                int height = (int) (width / aspectRatio);
                ViewGroup.LayoutParams params = imageView == null ? null : imageView.getLayoutParams();
                if (params != null) {
                    params.width = width;
                    params.height = height;
                }
            }
            if (imageView != null) {
                // The screen width is appended to the banner URL after a decoded suffix, and the
                // same placeholder drawable is passed for both image slots.
                ImageLoader.loadImage(imageView,
                        banner.getBannerUrl() + StringDecoder.decode("XgdWMQhcWh8iUA==") + width,
                        R.drawable.banner_placeholder, R.drawable.banner_placeholder,
                        null, false, false, 112, null);
                // Clicks go through the throttled onBannerImageClick with this banner's page id.
                imageView.setOnClickListener(clicked -> onBannerImageClick(banner, activity, pageId, clicked));
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives the first tag 16dp on the left, the last tag 16dp on the right and others no margin; a
     * single tag hits position 0 and gets only the left margin.
     */
    public final void initClassifyList(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 获取当前 Item 的索引
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        // 设置第一个 Item 的左侧边距为 16dp
                        outRect.left = DensityUtils.dp2px(view.getContext(), 16.0F);
                        outRect.right = 0;
                    } else {
                        ClassifyTagAdapter classifyAdapter = getMClassifyAdapter();
                        // Without an adapter the check is against -1, which no valid position
                        // matches.
                        if (position == (classifyAdapter == null ? -1 : classifyAdapter.getItemCount() - 1)) {
                            outRect.right = DensityUtils.dp2px(view.getContext(), 16.0F);
                            outRect.left = 0;
                        } else {
                            outRect.left = 0;
                            outRect.right = 0;
                        }
                    }
                }
            });
        }
    }

    /**
     * The subclass clears banner state first; template list fragments reset their presenter cache,
     * feed tab fragments reload, and any other fragment type is skipped.
     */
    public void refreshAll() {
        clearBannerState();
        Iterable<Fragment> list = fragments;
        if (list != null) {
            for (Fragment fragment : list) {
                if (fragment instanceof TemplateFeedListFragment) {
                    ((TemplateFeedListFragment) fragment).resetPresenterCache();
                    continue;
                }
                if (fragment instanceof TemplateFeedTabFragment) {
                    ((TemplateFeedTabFragment) fragment).reloadPresenter();
                }
            }
        }
    }

    /**
     * Example with 4 tags and position 2: only tag 2 is enabled, and its count and its
     * mChangesCount entry become 0. A position of -1 or 4 or more leaves every tag disabled and
     * touches no counts.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateHomeTagSelection(int position) {
        List<TagInfo> list = mHomeTagList;
        if (list == null) {
            return;
        }
        int last = list.size() - 1;
        for (int index = 0; index <= last; index++) {
            TagInfo tag = CollectionsKt.getOrNull(list, index);
            if (tag != null) {
                tag.setEnabled(index == position);
            }
        }
        if (position > -1 && position < list.size()) {
            TagInfo tag = CollectionsKt.getOrNull(list, position);
            if (tag != null) {
                tag.setNumberOfChanges(0);
                SparseIntArray changesCount = getMChangesCount();
                if (changesCount != null) {
                    changesCount.put(tag.getTagId(), 0);
                }
            }
        }
        RecyclerView.Adapter<?> adapter = mClassifyAdapter;
        if (adapter != null) {
            // The whole strip is redrawn because the enabled flag may have changed on every item.
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupRefreshLayout(SwipeRefreshLayout layout) {
        if (layout != null) {
            // The spinner colour comes from the application context, not this view's context.
            layout.setColorSchemeColors(ContextCompat.getColor(CameraApp.getContext(),
                    R.color.refresh_scheme));
            layout.setOnRefreshListener(() -> onSwipeRefresh(this, layout));
        }
    }

    /**
     * Builds one fragment per non-null tag, enables only the first tag and stores the result in
     * fragments so setupViewPager and refreshAll use it. Example with 3 tags and feedNewTagEnable
     * true: feed(tag0), template, feed(tag2). An empty list returns a new list without storing it.
     */
    public final ArrayList<Fragment> createFragments(List<TagInfo> list) {
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // 开启新标签时模板页位于第二个位置，否则位于第一个
        int templateIndex = feedNewTagEnable ? 1 : 0;
        int last = list.size() - 1;
        for (int index = 0; index <= last; index++) {
            TagInfo tag = CollectionsKt.getOrNull(list, index);
            if (tag != null) {
                tag.setEnabled(index == 0);
                if (index == templateIndex) {
                    fragmentList.add(createTemplateFragment());
                } else {
                    fragmentList.add(createFeedFragment(tag.getTagId()));
                }
            }
        }
        fragments = fragmentList;
        return fragmentList;
    }

    /**
     * Scroll start and idle map to onLoadStart and onLoadEnd; the listener is read on each event,
     * so setListener or clearState called later still take effect.
     */
    public final TemplateFeedTabFragment createFeedFragment(int tagId) {
        TemplateFeedTabFragment fragment = new TemplateFeedTabFragment(tagId);
        fragment.setLoadingState(new app.feed.home.template.list.FeedScrollStateListener() {
            @Override
            public void onScrolling() {
                LoadingStateListener listener = getListener();
                if (listener != null) {
                    listener.onLoadStart();
                }
            }

            @Override
            public void onScrollIdle() {
                LoadingStateListener listener = getListener();
                if (listener != null) {
                    listener.onLoadEnd();
                }
            }
        });
        return fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupClassifyAdapter(RecyclerView recyclerView) {
        List<TagInfo> list = mHomeTagList;
        if (list == null) {
            return;
        }
        SparseIntArray changes = mChangesCount;
        // Only when some counts are saved, and only for tags whose id is -1, the saved count is
        // copied into the tag.
        if ((changes == null ? 0 : changes.size()) > 0) {
            for (TagInfo tag : list) {
                if (tag.getTagId() == -1) {
                    SparseIntArray changesCount = getMChangesCount();
                    tag.setNumberOfChanges(changesCount == null ? 0
                            : changesCount.get(tag.getTagId(), 0));
                }
            }
        }
        RecyclerView.Adapter<?> adapter = mClassifyAdapter;
        // An existing adapter is just redrawn and the RecyclerView argument is not touched;
        // otherwise a new adapter is created, its clicks are routed to onClassifyItemClick, and it
        // is kept and attached.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        ClassifyTagAdapter classifyAdapter = new ClassifyTagAdapter(list);
        classifyAdapter.setListener(position -> onClassifyItemClick(this, position));
        mClassifyAdapter = classifyAdapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(classifyAdapter);
        }
    }

    /**
     * Wired to the listener the same way as createFeedFragment, so both page kinds report loading
     * alike.
     */
    public final TemplateFeedListFragment createTemplateFragment() {
        TemplateFeedListFragment fragment = new TemplateFeedListFragment();
        fragment.setLoadingState(new app.feed.home.template.list.FeedScrollStateListener() {
            @Override
            public void onScrolling() {
                LoadingStateListener listener = getListener();
                if (listener != null) {
                    listener.onLoadStart();
                }
            }

            @Override
            public void onScrollIdle() {
                LoadingStateListener listener = getListener();
                if (listener != null) {
                    listener.onLoadEnd();
                }
            }
        });
        return fragment;
    }

    /**
     * 设置分类标签是否可见
     */
    public abstract void setTabClassifyVisible(boolean visible);

    public abstract void showListHolders(List<ListHolder> holders);

    /**
     * Called from handleAppBarOffset once the scroll passes half the banner height, with
     * resetBarStatus as the flag.
     */
    public abstract void collapseBanner(boolean animate);

    public abstract void setPromotionBanners(List<PromotionBanner> banners);

    /**
     * Receives the banner's page index from the callback wired in initBannerView.
     */
    public abstract void onPageSelectedWithIndex(int position, Integer pageIndex);

    public abstract void clearBannerState();

    /**
     * Receives true only when the app bar offset is 0 or more.
     */
    public abstract void setOffsetValid(boolean valid);

    /**
     * Runs before the show event is logged for the tab pager page.
     */
    public abstract void onBannerPageChanged(int position);

    /**
     * Runs after the tag strip has been synced to the new page.
     */
    public abstract void onPageChangedHint(int position);

    public abstract void expandBanner(boolean animate);

    public abstract void setBannerList(List<PromotionBanner> bannerList);

    public abstract void setBannerInfoList(List<BannerInfoBean> infoList);

    /**
     * Runs after a tag click has updated the tag selection.
     */
    public abstract void notifyTabSelected(int position);

    /**
     * Runs after the listener's onRefresh and before the spinner is stopped.
     */
    public abstract void onRefreshData();

    public abstract void setHomeTags(List<TagInfo> tags);

    public abstract void clearTags();

    public abstract void setPromotionList(List<PromotionBanner> list);

    public abstract void setAdList(List<PromotionBanner> list);

    public abstract void hideBanner();
}
