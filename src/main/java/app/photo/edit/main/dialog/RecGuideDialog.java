/*
 * Shows a dialog of recommended items in a looping pager that advances by itself, with an optional
 * reward ad and a Lottie animation. onViewCreated wires the clicks, sets up the indicator, calls
 * setupPager and logs a show event. The page callback and the main-thread handler together move
 * the pager on every 5 seconds. Close, exit, confirm, Lottie and back each log an event carrying
 * `source` and the scene param. Confirm and Lottie also open the current item's deep link and
 * record its id, and onDestroy undoes the shown flag, the pending messages and the ad.
 */
package app.photo.edit.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import norvenix.IndicatorView;
import norvenix.RetryLottieView;

import com.filter.camera.lite.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.imaging.bitmap.DensityUtils;
import app.common.util.PartnerAppHelper;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;
import app.analytics.event.AnalyticsEvents;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.camera.util.BannerItem;
import app.camera.util.GamelyPlayManager;
import app.photo.edit.main.widget.indicator.base.BaseIndicatorView;
import app.photo.edit.main.widget.indicator.options.IndicatorOptions;
import ad.flow.nativead.CacheHolder;
import app.ui.dialog3.BaseDialogFragment;
import app.ui.dialog3.RecommendAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecGuideDialog extends BaseDialogFragment {
    /**
     * Shared factory whose create() builds a dialog with no arguments.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    /**
     * Created lazily by layoutAd and reused on later calls, then destroyed and set to null in
     * onDestroy.
     */
    public RewardAd rewardAd;
    /**
     * Stays null until setupPager has both a context and a non-null list. The click handlers then
     * resolve no item and fall back to an empty link and a null id.
     */
    public RecommendAdapter pagerAdapter;
    /**
     * Run at most once, by onExitClick, which clears it right after calling it.
     */
    public View.OnClickListener closeListener;
    /**
     * Holds the id of the item on screen. It is set in onViewCreated and on each page selection,
     * sent with every event and compared in isSceneStore.
     */
    public String source;
    /**
     * Bound to the main looper so the auto-advance runs on the UI thread. onDestroy sets it to
     * null, so the page callback stops rescheduling after that.
     */
    public Handler handler;
    public boolean hideAd;

    public RecGuideDialog() {
        Looper mainLooper = Looper.getMainLooper();

        // Moves the banner pager to the next page when message 10001 arrives.
        this.handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 10001 is the auto-advance tick scheduled by setupPager and by the page
                // callback.
                if (msg.what == 10001) {
                    View root = RecGuideDialog.this.getView();
                    ViewPager2 vpImg = root == null ? null : root.findViewById(R.id.vp_img);
                    int currentItem;
                    if (vpImg == null) {
                        currentItem = 0;
                    } else {
                        currentItem = vpImg.getCurrentItem();
                    }

                    // The index only counts upward and never wraps here. The page callback maps it
                    // back to a list index with position % list.size().
                    currentItem += 1;
                    root = RecGuideDialog.this.getView();
                    vpImg = root == null ? null : root.findViewById(R.id.vp_img);
                    if (vpImg != null) {
                        vpImg.setCurrentItem(currentItem);
                    }

                }
            }
        };

        // True when the user is ad-free or placement 97 is disabled. It is read once at
        // construction, so the choice holds for this instance's whole life.
        hideAd = CacheHolder.getInstance().isAdFree()
                || !PickCloudAdConfig.getInstance().isAdEnabled(97);
    }

    public static final void setSource(RecGuideDialog dialog, String str) {
        dialog.source = str;
    }

    /**
     * Dismisses, then resolves the item at the pager's current position, using position 0 when the
     * pager view is absent. When there is no item or no link, an empty string goes to canNavigate.
     */
    public static final void onLottieClick(RecGuideDialog dialog, View it) {
        dialog.dismissAllowingStateLoss();
        RecommendAdapter adapter = dialog.pagerAdapter;
        BannerItem item;
        if (adapter == null) {
            item = null;
        } else {
            View root = dialog.getView();
            ViewPager2 vpImg = root == null ? null : root.findViewById(R.id.vp_img);
            item = adapter.getItem(vpImg == null ? 0 : vpImg.getCurrentItem());
        }

        String deeplinkUrl;
        if (item == null || (deeplinkUrl = item.getDeepLink()) == null) {
            deeplinkUrl = "";
        }

        // Navigation uses the clicked view's context. The dialog context check only requires the
        // fragment to still be attached.
        if (DeepLinkNavigator.INSTANCE.canNavigate(deeplinkUrl) && dialog.getContext() != null) {
            DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
            Context itContext = it.getContext();
            navigator.navigate(deeplinkUrl, itContext, null);
        }

        GamelyPlayManager manager = GamelyPlayManager.INSTANCE;
        Context context = dialog.getContext();
        if (context == null) {
            // Falls back to the application context so the item id is still recorded after
            // detachment.
            context = CameraApp.Companion.getGlobalContext();
        }
        manager.addRecommendId(context, item != null ? item.getItemId() : null);
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "lottie", (String) null, dialog.source, (String) null, (String) null, (String) null, (String) null, dialog.getSceneParam(), "home_page", (String) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, 129512, (Object) null);
    }

    /**
     * Same flow as onLottieClick (dismiss, current item, deep link, record id). It differs only in
     * the logged action "button".
     */
    public static final void onConfirmClick(RecGuideDialog dialog, View it) {
        dialog.dismissAllowingStateLoss();
        RecommendAdapter adapter = dialog.pagerAdapter;
        BannerItem item;
        if (adapter == null) {
            item = null;
        } else {
            View root = dialog.getView();
            ViewPager2 vpImg = root == null ? null : root.findViewById(R.id.vp_img);
            item = adapter.getItem(vpImg == null ? 0 : vpImg.getCurrentItem());
        }

        String link;
        if (item == null || (link = item.getDeepLink()) == null) {
            link = "";
        }

        if (DeepLinkNavigator.INSTANCE.canNavigate(link) && dialog.getContext() != null) {
            DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
            Context itContext = it.getContext();
            navigator.navigate(link, itContext, null);
        }

        GamelyPlayManager manager = GamelyPlayManager.INSTANCE;
        Context context = dialog.getContext();
        if (context == null) {
            context = CameraApp.Companion.getGlobalContext();
        }

        manager.addRecommendId(context, item != null ? item.getItemId() : null);
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "button", (String) null, dialog.source, (String) null, (String) null, (String) null, (String) null, dialog.getSceneParam(), "home_page", (String) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, 129512, (Object) null);
    }

    public static final String getSource(RecGuideDialog dialog) {
        return dialog.source;
    }

    public static final Handler getHandler(RecGuideDialog dialog) {
        return dialog.handler;
    }

    /**
     * Sizes and loads the ad frame. It runs from a post on cl_img so that cl_img's width is read
     * after layout. The fallback width is the screen width minus 48dp on each side, used only when
     * cl_img is missing.
     */
    public static final void layoutAd(FrameLayout adLayout, RecGuideDialog dialog) {
        adLayout.setVisibility(View.VISIBLE);
        int containerWidth = DensityUtils.getScreenSize(adLayout.getContext()).x - DensityUtils.dp2px(adLayout.getContext(), 48.0F) - DensityUtils.dp2px(adLayout.getContext(), 48.0F);
        View root = dialog.getView();
        ConstraintLayout clImg = root == null ? null : root.findViewById(R.id.cl_img);
        int width = clImg != null ? clImg.getWidth() : containerWidth;
        // Example at density 3: a 900px cl_img gives 900 + 72 = 972.
        width += DensityUtils.dp2px(adLayout.getContext(), 24.0F);

        // The height keeps a 349:672 ratio of that width, plus 58dp. For width 972: 972*349/672 =
        // 504 (integer division), then 504 + 174 = 678px.
        int height = width * 349 / 672;
        height += DensityUtils.dp2px(adLayout.getContext(), 58.0F);

        adLayout.getLayoutParams().width = width;
        adLayout.getLayoutParams().height = height;

        // Reuses an existing ad, so repeated layouts keep a single RewardAd per dialog; load() is
        // still called each time.
        RewardAd ad = dialog.rewardAd;
        if (ad == null) {
            ad = new RewardAd(adLayout.getContext(), 97, AdKeys.getPlacementName(97), RewardAd.AdStyle.LARGE2, adLayout);
            dialog.rewardAd = ad;
        }
        ad.load();
    }

    /**
     * Used by the back-key listener in onViewCreated.
     */
    public static final String sceneParamOf(RecGuideDialog dialog) {
        return dialog.getSceneParam();
    }

    /**
     * Only dismisses and logs "close". It does not navigate and does not call closeListener.
     */
    public static final void onCloseClick(RecGuideDialog dialog, View it) {
        dialog.dismissAllowingStateLoss();
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "close", (String) null, dialog.source, (String) null, (String) null, (String) null, (String) null, dialog.getSceneParam(), "home_page", (String) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, 129512, (Object) null);
    }

    public static final RecommendAdapter getPagerAdapter(RecGuideDialog dialog) {
        return dialog.pagerAdapter;
    }

    /**
     * Passes the clicked view to the caller's listener, then clears it so this path fires it at
     * most once.
     */
    public static final void onExitClick(RecGuideDialog dialog, View it) {
        dialog.dismissAllowingStateLoss();
        View.OnClickListener listener = dialog.closeListener;
        if (listener != null) {
            listener.onClick(it);
        }

        dialog.closeListener = null;
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "exit", (String) null, dialog.source, (String) null, (String) null, (String) null, (String) null, dialog.getSceneParam(), "home_page", (String) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, 129512, (Object) null);
    }

    @Override
    public void onDestroy() {
        // setRecShown(false) pairs with the setRecShown(true) in onViewCreated.
        super.onDestroy();

        GamelyPlayManager.INSTANCE.setRecShown(false);
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // Drops any pending 10001 tick, so no auto-advance runs against a destroyed fragment.
            currentHandler.removeCallbacksAndMessages(null);
        }

        this.handler = null;
        RewardAd ad = this.rewardAd;
        if (ad != null) {
            // After destroy() the reference is set to null, so a later layoutAd would build a new
            // ad.
            ad.destroy();
        }

        this.rewardAd = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Stops early when the hosting activity is gone, before touching the animation.
        if (this.isActivityGone()) {
            return;
        }

        View root = getView();
        RetryLottieView lottieView = root == null ? null : root.findViewById(R.id.lottieView);
        // A missing view compares as null, which is not TRUE. The code then looks the view up
        // again, finds null and plays nothing.
        if (!Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), Boolean.TRUE)) {
            root = getView();
            lottieView = root == null ? null : root.findViewById(R.id.lottieView);
            if (lottieView != null) {
                lottieView.playAnimation();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        View root = getView();
        RetryLottieView lottieView = root == null ? null : root.findViewById(R.id.lottieView);
        // The mirror of onStart: it pauses only when the animation is running, so a stopped
        // animation is left alone.
        if (Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), Boolean.TRUE)) {
            root = getView();
            lottieView = root == null ? null : root.findViewById(R.id.lottieView);
            if (lottieView != null) {
                lottieView.pauseAnimation();
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View root;
        super.onViewCreated(view, savedInstanceState);
        // Marks the recommendation as shown; onDestroy resets the flag.
        GamelyPlayManager.INSTANCE.setRecShown(true);

        root = this.getView();
        FrameLayout ivClose = root == null ? null : root.findViewById(R.id.ivClose);
        if (ivClose != null) {
            ivClose.setOnClickListener((v) -> {
                RecGuideDialog.onCloseClick(this, v);
            });
        }

        root = this.getView();
        RetryLottieView lottieView = root == null ? null : root.findViewById(R.id.lottieView);
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
            // Lottie loads the animation's images from the "anim" folder in assets.
            lottieView.setImageAssetsFolder("anim");
            lottieView.setAnimation(com.normetra.cameraorpcts.R.raw.g);
            lottieView.setOnClickListener((v) -> {
                RecGuideDialog.onLottieClick(this, v);
            });
        }

        // The content text is replaced only when the QUANODOR feature is disabled. Otherwise the
        // layout's own text stays.
        if (!PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR)) {
            root = this.getView();

            TextView tvContent = root == null ? null : root.findViewById(R.id.tvContent);
            if (tvContent != null) {
                tvContent.setText(this.getString(com.normetra.cameraorpcts.R.string.sh));
            }
        }

        root = this.getView();
        TextView tvCancel = root == null ? null : root.findViewById(R.id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener((v) -> {
                RecGuideDialog.onExitClick(this, v);
            });
        }

        root = this.getView();
        TextView tvConfirm = root == null ? null : root.findViewById(R.id.tvConfirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener((v) -> {
                RecGuideDialog.onConfirmClick(this, v);
            });
        }

        // The back key only logs "back". Whether back closes the dialog is decided by
        // isCancelableByBack.
        this.setListener((new BaseDialogFragment.Listener2() {
            @Override
            public void onBackKey() {
                AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "back", (String) null, RecGuideDialog.getSource(RecGuideDialog.this), (String) null, (String) null, (String) null, (String) null, RecGuideDialog.sceneParamOf(RecGuideDialog.this), "home_page", (String) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, 129512, (Object) null);
            }

            @Override
            public void onDismissed() {
                // Delegates to the interface's default dismissal behaviour.
                BaseDialogFragment.Listener2.DefaultImpls.onDismissed(this);
            }

        }));

        root = this.getView();
        FrameLayout adviewLayout = root == null ? null : root.findViewById(R.id.ad_view_layout);
        if (adviewLayout != null) {
            // When ads are hidden the frame is removed from layout. When cl_img is missing,
            // layoutAd never runs and the frame keeps its layout visibility.
            if (this.hideAd) {
                adviewLayout.setVisibility(View.GONE);
            } else {
                root = this.getView();
                ConstraintLayout clImg = root == null ? null : root.findViewById(R.id.cl_img);
                if (clImg != null) {
                    clImg.post(() -> {
                        RecGuideDialog.layoutAd(adviewLayout, this);
                    });
                }
            }
        }

        root = getView();
        IndicatorView indicatorView = root == null ? null : root.findViewById(R.id.indicator_view);
        if (indicatorView != null) {
            IndicatorOptions options = new IndicatorOptions();
            // The slider uses a 4dp radius, and its width ranges from 4dp up to 12dp. The two
            // colors are passed in the same order as those widths.
            options.setSliderRadius(DensityUtils.dp2px(indicatorView.getContext(), 4.0F));
            options.setSliderColor(ContextCompat.getColor(indicatorView.getContext(), com.normetra.cameraorpcts.R.color.d6), ContextCompat.getColor(indicatorView.getContext(), com.normetra.cameraorpcts.R.color.dz));
            options.setSliderWidth(DensityUtils.dp2px(indicatorView.getContext(), 4.0F), DensityUtils.dp2px(indicatorView.getContext(), 12.0F));
            options.setSlideMode(0);
            options.setStyle(4);
            indicatorView.setIndicatorOptions(options);
        }

        // Must run after the indicator options are set, because setupPager writes the page size
        // and position into those options.
        this.setupPager();

        RecommendAdapter adapter = this.pagerAdapter;
        BannerItem currentItem;
        if (adapter == null) {
            currentItem = null;
        } else {
            root = this.getView();
            ViewPager2 vpImg = root == null ? null : root.findViewById(R.id.vp_img);
            currentItem = adapter.getItem(vpImg != null ? vpImg.getCurrentItem() : 0);
        }

        // Source comes from the item at the position setupPager just selected. It is null when no
        // adapter or item exists.
        this.source = currentItem != null ? currentItem.getItemId() : null;
        String sceneParam = this.getSceneParam();
        // Logs the show event with the same source and scene param that later click events carry.
        AnalyticsEvents.logNamedTimedDefaults("func_rec_guide", "back", (String) null, this.source, (String) null, (String) null, (Long) null, "home_page", sceneParam, (Long) null, (String) null, 1652, (Object) null);
    }

    /**
     * Commits with state loss allowed, so showing after the host has saved state does not throw.
     * Any other exception is swallowed, and then the dialog simply does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public final void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * True when source equals the current user tag. Because areEqual treats two nulls as equal, a
     * null source with a null tag also counts as store scene.
     */
    public final boolean isSceneStore() {
        return Intrinsics.areEqual(this.source, GamelyPlayManager.INSTANCE.getCurrentUserTag());
    }

    /**
     * Builds the pager from the recommend list and starts auto-advance. It returns early, leaving
     * pagerAdapter null, when there is no context or the list is null.
     */
    public final void setupPager() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        List list = GamelyPlayManager.INSTANCE.getRecommendList(context);
        if (list == null) {
            return;
        }

        // The adapter's callback dismisses the dialog.
        this.pagerAdapter = new RecommendAdapter(list, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RecGuideDialog.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        });

        View root = this.getView();
        ViewPager2 vpImg = root == null ? null : root.findViewById(R.id.vp_img);
        if (vpImg != null) {
            vpImg.setAdapter(this.pagerAdapter);
            // Start far from both ends on a multiple of the list size, so the pager shows the first item and can loop.
            int current = list.size() > 1 ? 1073741823 - 1073741823 % list.size() : 0;
            vpImg.setCurrentItem(current, false);
            // On every selection the pending tick is cancelled and a new one is scheduled 5s
            // later, so a manual swipe restarts the timer.
            vpImg.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    Handler pageHandler = RecGuideDialog.getHandler(RecGuideDialog.this);
                    if (pageHandler != null) {
                        pageHandler.removeMessages(10001);
                    }

                    BannerItem item;
                    RecommendAdapter adapter = RecGuideDialog.getPagerAdapter(RecGuideDialog.this);
                    if (adapter == null) {
                        item = null;
                    } else {
                        item = adapter.getItem(position);
                    }

                    // Keeps source in step with the page shown, so later events and isSceneStore
                    // use the visible item.
                    RecGuideDialog.setSource(RecGuideDialog.this, item == null ? null : item.getItemId());
                    String buttonText = "";
                    String title;
                    if (item == null || (title = item.getTitle()) == null) {
                        title = "";
                    }

                    View pageRoot;
                    // An empty or missing title leaves the previous page's title in place instead
                    // of blanking it.
                    if (!TextUtils.isEmpty(title)) {
                        pageRoot = RecGuideDialog.this.getView();
                        TextView tvTitle = pageRoot == null ? null : pageRoot.findViewById(R.id.tvTitle);
                        if (tvTitle != null) {
                            tvTitle.setText(item == null ? null : item.getTitle());
                        }
                    }

                    if (item != null) {
                        String itemButtonText = item.getButtonContent();
                        if (itemButtonText != null) {
                            buttonText = itemButtonText;
                        }
                    }

                    // Button text follows the same rule: it is replaced only when the new item
                    // supplies non-empty text.
                    if (!TextUtils.isEmpty(buttonText)) {
                        pageRoot = RecGuideDialog.this.getView();
                        TextView tvConfirm = pageRoot == null ? null : pageRoot.findViewById(R.id.tvConfirm);
                        if (tvConfirm != null) {
                            tvConfirm.setText(item == null ? null : item.getButtonContent());
                        }
                    }

                    pageRoot = RecGuideDialog.this.getView();
                    BaseIndicatorView indicator = pageRoot != null ? pageRoot.findViewById(R.id.indicator_view) : null;
                    if (indicator != null) {
                        // Maps the large pager position to the item index. For example, position
                        // 1073741824 with 3 items gives 1.
                        indicator.onPageSelected(position % list.size());
                    }

                    pageHandler = RecGuideDialog.getHandler(RecGuideDialog.this);
                    if (pageHandler != null) {
                        pageHandler.sendEmptyMessageDelayed(10001, 5000L);
                    }

                }
            });
        }

        // With two or more items the indicator is shown and auto-advance starts. Otherwise the
        // indicator is hidden and no tick is scheduled.
        if (list.size() > 1) {
            root = this.getView();
            View indicatorView = root == null ? null : root.findViewById(R.id.indicator_view);
            if (indicatorView != null) {
                indicatorView.setVisibility(View.VISIBLE);
            }

            root = this.getView();
            BaseIndicatorView indicator = root == null ? null : root.findViewById(R.id.indicator_view);
            IndicatorOptions options = indicator == null ? null : indicator.getMIndicatorOptions();
            if (options != null) {
                // The page size is taken from the list, and the position starts at 0, matching the
                // start position chosen above, whose remainder is 0.
                options.setPageSize(list.size());
            }

            root = this.getView();
            indicator = root == null ? null : root.findViewById(R.id.indicator_view);
            options = indicator == null ? null : indicator.getMIndicatorOptions();
            if (options != null) {
                options.setCurrentPosition(0);
            }

            root = this.getView();
            IndicatorView indicatorWidget = root == null ? null : root.findViewById(R.id.indicator_view);
            if (indicatorWidget != null) {
                indicatorWidget.notifyDataSetChanged();
            }

            // First tick. Later ticks come from the page callback's rescheduling.
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.sendEmptyMessageDelayed(10001, 5000L);
            }
        } else {
            root = this.getView();
            View indicatorView = root == null ? null : root.findViewById(R.id.indicator_view);
            if (indicatorView != null) {
                indicatorView.setVisibility(View.GONE);
            }
        }

        // The first list item is what the starting position shows. Its id is recorded as
        // recommended, and the id is null when the list is empty.
        BannerItem firstItem = (BannerItem) CollectionsKt.firstOrNull(list);
        GamelyPlayManager manager = GamelyPlayManager.INSTANCE;
        Context markContext = this.getContext();
        if (markContext == null) {
            markContext = CameraApp.Companion.getGlobalContext();
        }

        manager.addRecommendId(markContext, firstItem == null ? null : firstItem.getItemId());

        String buttonText = "";
        String title;
        if (firstItem == null || (title = firstItem.getTitle()) == null) {
            title = "";
        }

        // Shows the first item's title and button text only when they are non-empty, the same rule
        // the page callback uses.
        if (!TextUtils.isEmpty(title)) {
            root = this.getView();
            TextView tvTitle = root == null ? null : root.findViewById(R.id.tvTitle);
            if (tvTitle != null) {
                tvTitle.setText(firstItem == null ? null : firstItem.getTitle());
            }
        }

        if (firstItem != null) {
            String itemButtonText = firstItem.getButtonContent();
            if (itemButtonText != null) {
                buttonText = itemButtonText;
            }
        }

        if (!TextUtils.isEmpty(buttonText)) {
            root = this.getView();
            TextView tvConfirm = root == null ? null : root.findViewById(R.id.tvConfirm);
            if (tvConfirm != null) {
                tvConfirm.setText(firstItem != null ? firstItem.getButtonContent() : null);
            }
        }
    }

    /**
     * Back cancels the dialog unless the manager asks to intercept closing.
     */
    @Override
    public boolean isCancelableByBack() {
        return !GamelyPlayManager.INSTANCE.isInterceptCloseDialog();
    }

    /**
     * Returns "scene_store" when isSceneStore holds, else null. The result is sent as the scene
     * param of every event.
     */
    public final String getSceneParam() {
        return this.isSceneStore() ? "scene_store" : null;
    }

    @Override
    public int getLayoutId() {
        return com.normetra.cameraorpcts.R.layout.m6;
    }

    /**
     * Builds dialogs through create(). The constructor taking a DefaultConstructorMarker ignores
     * its argument and delegates to the no-argument one.
     */
    public static final class Factory {
        public Factory() {
        }

        public final RecGuideDialog create() {
            return new RecGuideDialog();
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
