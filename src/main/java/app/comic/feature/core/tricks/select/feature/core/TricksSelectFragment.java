/*
 * Shows a horizontal list of trick items and a before/after comparison view for the selected item,
 * and reports page, selection, use, back and home events through a PageTracker. onInitView
 * inflates the layout and creates the presenter. onViewCreated reads the "extra_type" argument,
 * builds the tracker, binds clicks, builds the views and then asks the presenter to load. The
 * presenter calls back through showProgress, hideProgress, setPages and logEvent. An item tap goes
 * through showPage into setBifacialImages, and baseScale holds the current selection for every
 * tracking call.
 */
package app.comic.feature.core.tricks.select.feature.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.RetryLottieView;
import norvenix.BifacialView;

import java.util.List;

import app.statusbar.core.StatusBarStyler;
import ad.flow.nativead.RewardAdManager;
import app.ads.callbacks.BackPressHandler;
import app.ads.callbacks.ViewIds;
import app.cartoon.ui.TricksListPresenter;
import app.ui.page.view.model.list.paging.api.TricksSelectView;
import app.model.tree.TreeNode;
import app.torbezo.model.TorbeZoAdapter;
import app.ui.page.view.model.list.paging.tracking.PageTracker;
import app.ads.callbacks.DoneCallback;
import app.comic.feature.core.tricks.GuideManagerHolder;
import app.comic.playtype.fragment.TricksCallback;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.ResultEffectProvider;
import app.camera.util.ScreenMetrics;
import app.comic.feature.base.StringDecoder;
import app.imaging.bitmap.DensityUtils;
import app.analytics.event.AnalyticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TricksSelectFragment extends StringDecoder
		implements BackPressHandler, DoneCallback, TricksSelectView {

    /**
     * Usable width in pixels: screen width minus 40dp, set in initViews. For example, 1080px at
     * density 3 gives 1080 - 120 = 960. It is passed as both width and height of the comparison
     * images, and stays 0 if no context was available.
     */
    public int maxWidth;

    /**
     * Item last chosen in showPage; null until the first selection, and passed as-is to every
     * tracker call.
     */
    public TreeNode baseScale;

    public TricksListPresenter presenter;

    public TorbeZoAdapter adapter;

    public TricksCallback callback;

    /**
     * Becomes true once the loading animation has been configured, so later showProgress calls
     * only replay it instead of loading it again.
     */
    public boolean lottieLoaded;

    /**
     * Never null: "" when the argument is absent. It is the tracker's source and the key looked up
     * when the confirm button fires its event.
     */
    public String extraType = "";

    public PageTracker pageTracker;

    public ScaleAnimation breathAnimation;
    /**
     * Set by the on-screen back button, which has already recorded trackHome; onBackPressed
     * records trackBack only while this is false.
     */
    public boolean backClicked;

    // ════════════════════════════════════════════════════════
    //  ViewCreated
    // ════════════════════════════════════════════════════════

    @Override
    public void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        setContentView(R.layout.fragment_tricks_select);
        // The presenter is handed to addOverlay before being stored in the field.
        TricksListPresenter tricksPresenter = new TricksListPresenter();
        addOverlay(tricksPresenter);
        presenter = tricksPresenter;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        // initViews must run before presenter.loadTricks, because setPages writes into the adapter
        // that initViews creates.
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String type = args != null ? args.getString("extra_type") : null;
        extraType = type != null ? type : "";
        pageTracker = new PageTracker();
        pageTracker.setSource(extraType);
        if (presenter != null) {
            presenter.init(getArguments());
        }
        bindClicks();
        initViews();
        if (presenter != null) {
            presenter.loadTricks();
        }
		// Records the show event for the list page; every optional argument is left null.
		AnalyticsEvents.logShow("fun_list_page",
				null, null, null, null, null, null, null, null, null, null, 2046, null);

	}

    @Override
    public void onPageShow() {
        if (pageTracker != null) pageTracker.trackPageShow(baseScale);
    }

    @Override
    public boolean onBackPressed() {
	    // Returning false leaves the back press unconsumed, so the host still handles navigation.
	    if (!backClicked) {
		    if (pageTracker != null) pageTracker.trackBack(baseScale);
	    }
        return false;
    }

    /**
     * Assumes getView() is non-null, so it may only run after the view exists. Confirm records use
     * of the current selection, fires the event keyed by extraType, then notifies the callback.
     */
    public final void bindClicks() {
        ((TextView) getView().findViewById(ViewIds.tvTransformation))
                .setOnClickListener(v -> {
                    if (pageTracker != null) pageTracker.trackUse(baseScale);
                    RewardAdManager.trackEvent(
			                GuideManagerHolder.Companion.lookup(extraType));
                    if (callback != null) callback.onConfirm();
                });
        getView().findViewById(ViewIds.iv_preview_back)
                .setOnClickListener(v -> {
	                backClicked = true;
	                if (pageTracker != null) pageTracker.trackHome(baseScale);
					if (getActivity() != null)
						getActivity().onBackPressed();
                });
    }

    // ════════════════════════════════════════════════════════
    //  Init
    // ════════════════════════════════════════════════════════

    public final void initViews() {
        View root = getView();
		FrameLayout
				loadingContainer = root == null ? null : root.findViewById(ViewIds.fl_loading_container);
		if (loadingContainer != null) {
			// An empty listener makes the loading overlay clickable, so taps are consumed there
			// instead of reaching the list and buttons beneath it.
			loadingContainer.setOnClickListener(v -> {
			});
		}
		StatusBarStyler.setupStatusBar(getActivity(),
				root == null ? null : root.findViewById(ViewIds.statusBar));
        Context context = getContext();
        if (context != null) {
            float screenWidth = DensityUtils.getScreenWidth(context);
            maxWidth = (int) (screenWidth -
							DensityUtils.dp(context, 40f));
        }
        // The presenter's page count is passed to the adapter, falling back to 1 when there is no
        // presenter.
        adapter =
                new TorbeZoAdapter(
                        presenter != null ? presenter.pageCount() : 1);
        adapter.setOnItemClickListener(new ItemClickListener());
        RecyclerView rvComicType = root == null ? null : root.findViewById(ViewIds.rvComicType);
        if (rvComicType != null) {
            rvComicType.setLayoutManager(new LinearLayoutManager(
                    rvComicType.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            rvComicType.setAdapter(adapter);
	        rvComicType.addItemDecoration(
			        new RecyclerView.ItemDecoration() {
						@Override
				        public void getItemOffsets(
						        Rect outRect,
						        View view,
						        RecyclerView parent,
						        RecyclerView.State state) {
							// The first item gets a 20dp left edge. The last gets a 20dp right
							// edge plus the normal spacing on its left, and every other item gets
							// only the spacing on its left. With three items: 0 → left 20dp, 1 →
							// left spacing, 2 → left spacing and right 20dp. A single item matches
							// only the first branch and gets no right edge.
							int pos =
									parent.getChildAdapterPosition(view);
							if (pos == 0) {
								outRect.left =
										DensityUtils
												.dp(
														view.getContext(),
														20F
												);
							} else if (pos ==
									adapter.getItemCount() - 1) {
								outRect.right =
										DensityUtils
												.dp(
														view.getContext(),
														20F
												);
								outRect.left = adapter.getItemSpacing();
							} else {
								outRect.left = adapter.getItemSpacing();
							}
						}
	        });
        }
        // View 树尺寸稳定后再修正尺寸（异步）
        RelativeLayout roundContainer = root == null ? null : root.findViewById(ViewIds.roundContainer);
        if (roundContainer != null) {
            // Posting defers the resize until after layout, when getHeight returns measured
            // values.
            roundContainer.post(this::adjustRoundContainer);
        }
        // The action button and tips stay hidden, with the cover shown, until setPages
        // delivers data and reverses these three states.
        TextView tvTransformation =
                root == null ? null : root.findViewById(ViewIds.tvTransformation);
        if (tvTransformation != null) tvTransformation.setVisibility(View.GONE);
        TextView tvTips =
                root == null ? null : root.findViewById(ViewIds.tvTips);
        if (tvTips != null) tvTips.setVisibility(View.INVISIBLE);
        View tv_tips_cover =
                root == null ? null : root.findViewById(ViewIds.tv_tips_cover);
        if (tv_tips_cover != null) tv_tips_cover.setVisibility(View.VISIBLE);
    }

    /**
     * 在 View 树尺寸稳定后修正容器尺寸（异步调用）。
     */
    private void adjustRoundContainer() {
        View root = getView();
        View container = root == null ? null : root.findViewById(ViewIds.roundContainer);
        if (container == null) return;
        Context context = container.getContext();
        if (context == null) return;
        int screenHeight = ScreenMetrics.getScreenHeight(context);
        int currentHeight = container.getHeight(); // 安全：View 已完成测量
        int viewContentHeight =
                root.findViewById(ViewIds.viewContent).getHeight();
        int marginYPx = ScreenMetrics.dp2px(context, 70f);
        int statusBarHeight = StatusBarStyler.getStatusBarHeight(context);
        int availableHeight =
                screenHeight - viewContentHeight - marginYPx - statusBarHeight;
        if (availableHeight < currentHeight) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.height = availableHeight;
            lp.width = availableHeight;
            container.setLayoutParams(lp);
        }
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Always shows the overlay. On the first call with a non-zero resource, the animation is
     * loaded from the "anim" assets folder. With no provider or a zero id, only the overlay
     * appears and lottieLoaded stays false, so the next call tries again.
     */
    @Override
    public void showProgress() {
        View root = getView();
        FrameLayout c =
                root == null ? null : root.findViewById(ViewIds.fl_loading_container);
        if (c != null) c.setVisibility(View.VISIBLE);
        if (this.lottieLoaded) {
            RetryLottieView lottieView =
                    root == null ? null : root.findViewById(ViewIds.full_screen_loading);
            if (lottieView != null) lottieView.playAnimation();
        } else {
            ResultEffectProvider p = ServiceLocator.INSTANCE.getEffectProvider();
            int loadingResId = p != null ? p.getTitleResId() : 0;
            if (loadingResId != 0) {
                // Setting the flag and animation is followed by starting playback on this first
                // call; later showLoading calls only replay it.
                this.lottieLoaded = true;
                RetryLottieView lottieView =
                        root == null ? null : root.findViewById(ViewIds.full_screen_loading);
                if (lottieView != null) {
                    lottieView.setImageAssetsFolder("anim");
                    lottieView.setAnimation(loadingResId);
                    lottieView.playAnimation();
                }
            }
        }
    }

    /**
     * Hides the overlay and stops the animation but keeps lottieLoaded, so the next showProgress
     * replays without reloading.
     */
    @Override
    public void hideProgress() {
        View root = getView();
        FrameLayout c =
                root == null ? null : root.findViewById(ViewIds.fl_loading_container);
        if (c != null) c.setVisibility(View.GONE);
        RetryLottieView lottieView =
                root == null ? null : root.findViewById(ViewIds.full_screen_loading);
        if (lottieView != null) lottieView.cancelAnimation();
    }

    /**
     * Requires that initViews has run and the view exists, since the adapter and views are used
     * without null checks.
     */
    @Override
    public void setPages(List<TreeNode> mCommonPlayTypeList) {
        adapter.setData(mCommonPlayTypeList);
        View root = getView();
        root.findViewById(ViewIds.tvTransformation).setVisibility(View.VISIBLE);
        root.findViewById(ViewIds.tvTips).setVisibility(View.VISIBLE);
        View tipsCover = root.findViewById(ViewIds.tv_tips_cover);
        if (tipsCover != null) tipsCover.setVisibility(View.GONE);
        startBreathAnimation(root.findViewById(ViewIds.tvTransformation));
    }

    /**
     * Pulses the view between 100% and 90% scale around its centre, 600 ms each way, reversing
     * forever (-1 means infinite). Each call replaces the stored animation, and only the latest
     * one is cancelled in onDestroy.
     */
    public final void startBreathAnimation(View target) {
        if (target == null) return;
        breathAnimation = new ScaleAnimation(1f, 0.9f,
                1f, 0.9f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        if (breathAnimation != null) breathAnimation.setDuration(600);
        if (breathAnimation != null)
            breathAnimation.setRepeatMode(Animation.REVERSE);
        if (breathAnimation != null) breathAnimation.setRepeatCount(-1);
        target.startAnimation(breathAnimation);
    }

    /**
     * Despite its name, it only sets the title and tips text.
     */
    @Override
    public void logEvent(String string, String tips) {
        ((TextView) getView().findViewById(ViewIds.tvTitle)).setText(string);
        ((TextView) getView().findViewById(ViewIds.tvTips)).setText(tips);
    }

    /**
     * Both images are sized maxWidth × maxWidth. After 200 ms, refreshBifacialView resumes and
     * starts the view, giving it time to take the new images.
     */
    public final void setBifacialImages(String pic1, String pic2) {
        View root = getView();
        BifacialView bifaceView =
                root == null ? null : root.findViewById(ViewIds.ivBifacialView);
        if (bifaceView != null)
            bifaceView.setImages(pic1, pic2, maxWidth, maxWidth);
        BifacialView bifacialView =
                root == null ? null : root.findViewById(ViewIds.ivBifacialView);
        if (bifacialView != null)
            bifacialView.postDelayed(this::refreshBifacialView, 200);
    }

    /**
     * Reports the view's isReady state; false when there is no view.
     */
    public final boolean isBifacialVisible() {
        View root = getView();
        BifacialView
                bifacialView =
                root == null ? null : root.findViewById(ViewIds.ivBifacialView);
        return bifacialView != null && bifacialView.isReady();
    }

    public final void pauseBifacial() {
        View root = getView();
        BifacialView
                bifacialView =
                root == null ? null : root.findViewById(ViewIds.ivBifacialView);
        if (bifacialView != null) bifacialView.setPaused(true);
    }

    public final TricksCallback getCallback() {
        return callback;
    }

    public final void setCallback(TricksCallback callback) {
        this.callback = callback;
    }

    // ════════════════════════════════════════════════════════
    //  Action handlers
    // ════════════════════════════════════════════════════════

    final class ItemClickListener extends Lambda
            implements Function2 {

	    public ItemClickListener() {
		    super(2);
	    }

        @Override
        public Object invoke(Object o, Object o1) {
            // The index arrives boxed, so it is unboxed through Number.
            onInvoke(((Number) o).intValue(), (TreeNode) o1);
            return Unit.INSTANCE;
        }

        public void onInvoke(int index, TreeNode bean) {
            showPage(bean, index);
        }
    }

    @Override
    public void showPage(TreeNode bean, int i) {
        // baseScale is updated first, so later use, back and home events refer to this item.
        baseScale = bean;
        if (pageTracker != null) pageTracker.trackGear(bean);
        adapter.setSelected(bean);
        if (callback != null) callback.onTap(bean);
        // The item's original picture (getKey) and its effect picture (getId) are the two bifacial
        // images.
        setBifacialImages(bean.getKey(), bean.getId());
        View root = getView();
        RecyclerView rvComicType =
                root == null ? null : root.findViewById(ViewIds.rvComicType);
        // Scrolling to the tapped index keeps the selected item on screen after the adapter
        // redraws its selection.
        if (rvComicType != null) rvComicType.scrollToPosition(i);
    }

    public final void refreshBifacialView() {
        // Unpauses only when the view reports ready, but calls start whenever the view exists.
        if (isBifacialVisible()) {
            View root = getView();
            BifacialView
                    bifacialView =
                    root == null ? null : root.findViewById(ViewIds.ivBifacialView);
            if (bifacialView != null) bifacialView.setPaused(false);
        }
        View root = getView();
        BifacialView
                bifacialView =
                root == null ? null : root.findViewById(ViewIds.ivBifacialView);
        if (bifacialView != null) bifacialView.start();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Resumes the comparison when the page becomes visible again, mirroring the pause done in
        // onDestroy.
        if (isBifacialVisible()) {
            View root = getView();
            BifacialView
                    bifacialView =
                    root == null ? null : root.findViewById(ViewIds.ivBifacialView);
            if (bifacialView != null) bifacialView.setPaused(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback stops later clicks or taps from reaching the host; pausing and
        // cancelling stop the ongoing animations.
        callback = null;
        pauseBifacial();
        if (breathAnimation != null) breathAnimation.cancel();
        breathAnimation = null;
    }

}
