/*
 * Shows a non-cancelable dialog that pages through a recommendation list from GamelyPlayManager.
 * It sends the user to the current item's deep link from a button, from an animation, or when a
 * countdown runs out. onViewCreated wires the clicks, records the showing, starts either the
 * once-a-second countdown or the five-second auto-scroll, requests a reward ad and builds the
 * pager through setupPager. One main-looper handler carries both timers, and every closing path
 * clears its messages. recommendId follows the page on screen and goes into each analytics event,
 * while the key_type argument set by Factory picks the exit type, page name and ad position.
 * onStop and onStart pause and resume the countdown through pendingResume, and both destroy
 * callbacks release the handler, callbacks and ad.
 */
package app.ui.dialog3;

import app.config.remote.RemoteConfigFlags;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import norvenix.RetryLottieView;
import norvenix.IndicatorView;

import com.filter.camera.lite.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.event.AnalyticsEvents;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;
import app.common.util.PartnerAppHelper;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.camera.util.BannerItem;
import app.camera.util.GamelyPlayManager;
import app.imaging.bitmap.DensityUtils;
import ad.flow.nativead.CacheHolder;
import app.camera.util.ExitType;
import app.photo.edit.main.widget.indicator.options.IndicatorOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances come from Factory.newInstance, which puts key_type into the arguments. Without
 * arguments, every read of key_type falls back to 0, which is the cutout case.
 */
public final class GuideDialogFragment extends BaseDialogFragment {
    /**
     * A single shared Factory for the class; it holds no state, so newInstance can be called
     * freely.
     */
    public static final Factory factory = new Factory();

    // WHAT_COUNT ticks the countdown once a second, WHAT_SCROLL moves the pager to the next page
    public Handler handler = new Handler(Looper.getMainLooper()) {
        // Every view lookup goes through getView, so a message that arrives after the view is gone
        // finds nothing and stops without rescheduling. For a count of 3 the label starts at 3s.
        // The first tick shows 2s, the second shows 1s, and the third brings remainingMillis to 0
        // and runs onButtonClick as if llExperience had been tapped.
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    remainingMillis -= 1000;
                    if (remainingMillis <= 0) {
                        LinearLayout linearLayout = getView() == null ? null : (LinearLayout) getView().findViewById(R.id.llExperience);
                        if (linearLayout == null) {
                            return;
                        }
                        onButtonClick(linearLayout);
                        return;
                    }
                    TextView textView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvTime);
                    if (textView != null) {
                        textView.setText((remainingMillis / 1000) + "s");
                    }
                    // Only this branch books the next tick, so the chain ends when the count runs
                    // out or when a closing path clears the handler.
                    this.sendEmptyMessageDelayed(WHAT_COUNT, 1000);
                    break;
                case WHAT_SCROLL:
                    int currentItem = 0;
                    ViewPager2 viewPager2 = getView() == null ? null : (ViewPager2) getView().findViewById(R.id.vp_img);
                    if (viewPager2 != null) {
                        currentItem = viewPager2.getCurrentItem();
                    }
                    // The new index is one past the current page. Moving the pager fires
                    // onPageSelected, which books the next scroll 5 s later, and that closes the
                    // auto-scroll loop. setCurrentItem is called without its boolean, so the move
                    // is animated.
                    currentItem++;
                    ViewPager2 viewPager21 = getView() == null ? null : (ViewPager2) getView().findViewById(R.id.vp_img);
                    if (viewPager21 == null) {
                        return;
                    }
                    viewPager21.setCurrentItem(currentItem);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * This field is static, so one value is shared by every instance of the class. onStop sets it
     * when it pauses a running countdown, and onStart clears it after booking the tick again.
     */
    public static boolean pendingResume;
    /**
     * Milliseconds left on the countdown. It starts at 1000 times initialCount and drops by 1000
     * per tick. The label shows it divided by 1000, so 4000 reads 4s.
     */
    public long remainingMillis;

    /**
     * Returns 95 when key_type is 0 or absent and 96 for any other type. exitTypeLazy uses the
     * same test, so the ad position and the exit type always match.
     */
    public final int getAdPosition() {
        Bundle arguments = getArguments();
        return ((arguments != null ? arguments.getInt("key_type") : 0) == 0) ? 95 : 96;
    }

    /**
     * Message codes for the handler: this one for the countdown tick, and the next one for a
     * single auto-scroll step.
     */
    private static final int WHAT_COUNT = 1000;

    private final int WHAT_SCROLL = 1001;

    /**
     * Set by setupPager. It stays null when there is no context or no list, and every reader then
     * treats the current item as null.
     */
    public RecommendAdapter pagerAdapter;

    /**
     * Id of the item on the current page. onViewCreated sets it after the pager is built, and each
     * onPageSelected refreshes it. It is sent with the analytics events and compared in
     * isSceneStoreSource.
     */
    public String recommendId;

    /**
     * Countdown length in seconds, read once from RemoteConfigFlags when the fragment is
     * constructed. A value above 0 starts the countdown and leaves auto-scroll off. A value of 0
     * or less hides the time label and turns auto-scroll on.
     */
    public final int initialCount = RemoteConfigFlags.getDefaultCount();

    /**
     * Notified when back closes the dialog, on the cancel text, on the adapter's cancel click, and
     * after onButtonClick follows a link.
     */
    public CancelCallback cancelCallback;

    /**
     * Receives the clicked view from onButtonClick, and only when the deep link could be followed.
     */
    public View.OnClickListener externalClickListener;

    /**
     * Evaluated once on first use, so the exit type comes from the arguments present at that
     * moment. key_type 0 or missing gives TYPE_EXIT_CUTOUT; any other value gives
     * TYPE_EXIT_GROW_OLD.
     */
    public final Lazy<ExitType> exitTypeLazy = LazyKt.lazy(() -> {
        Bundle arguments = getArguments();
        int type = arguments == null ? 0 : arguments.getInt("key_type");
        if (type == 0) {
            return ExitType.TYPE_EXIT_CUTOUT;
        }
        return ExitType.TYPE_EXIT_GROW_OLD;
    });
    /**
     * Button label. It stays empty until onViewCreated loads string a0m into it and puts it on
     * tvExperience.
     */
    public String jumpText = "";

    /**
     * Created on first need in setupAdLayout and reused after that. Both destroy callbacks call
     * destroy on it and clear it.
     */
    @Nullable
    public RewardAd rewardAd;

    /**
     * True when recommendId equals the user tag from GamelyPlayManager. Intrinsics.areEqual also
     * counts two nulls as equal.
     */
    public final boolean isSceneStoreSource() {
        return Intrinsics.areEqual(recommendId, GamelyPlayManager.INSTANCE.getCurrentUserTag());
    }

    /**
     * onDialogKey consults this: back closes the dialog unless GamelyPlayManager reports that
     * closing is intercepted.
     */
    @Override
    public boolean isCancelableByBack() {
        return !GamelyPlayManager.INSTANCE.isInterceptCloseDialog();
    }

    /**
     * Extra analytics value: "scene_store" when isSceneStoreSource holds, otherwise null.
     */
    @Nullable
    public final String getSceneStoreValue() {
        return isSceneStoreSource() ? "scene_store" : null;
    }

    @Override
    public int getLayoutId() {
        return com.normetra.cameraorpcts.R.layout.m_;
    }

    /**
     * Sets up the window before inflating. If the dialog has no window, the method returns null;
     * no view then exists and onViewCreated is not called. The window spans the full width minus
     * 30 dp padding on each side, is centered and wraps its height, and has a transparent
     * background so only the layout draws.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return null;
        }
        window.getDecorView().setPadding(DensityUtils.dp2px(CameraApp.Companion.getGlobalContext(), 30.0f), 0, DensityUtils.dp2px(CameraApp.Companion.getGlobalContext(), 30.0f), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = org.lorvaria.mediation.ssp.R.style.Animation_Design_BottomSheetDialog;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
        // Cancel and touch-outside are both turned off, so the dialog closes only through the key
        // listener or the views' click handlers.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (getDialog() != null) {
            // The listener always returns true, so every key event is consumed, including back
            // when isCancelableByBack is false.
            getDialog().setOnKeyListener((dialog1, keyCode, event) -> onDialogKey(this, dialog1, keyCode, event));
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Restarts the animation when it isn't already running. The countdown tick is booked again
     * only when time remains and onStop recorded a pause. hasMessages stops a second tick chain
     * from starting if one is already queued.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isActivityGone()) {
            return;
        }
        RetryLottieView lottieView = getView() == null ? null : (RetryLottieView) getView().findViewById(R.id.lottieView);
        if (!Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), true)) {
            RetryLottieView lottieView1 = getView() == null ? null : (RetryLottieView) getView().findViewById(R.id.lottieView);
            if (lottieView1 != null) {
                lottieView1.playAnimation();
            }
        }
        if (remainingMillis > 0 && pendingResume) {
            Handler handler = this.handler;
            if (handler != null && !handler.hasMessages(WHAT_COUNT)) {
                handler.sendEmptyMessageDelayed(WHAT_COUNT, 1000);
            }
            pendingResume = false;
        }

    }

    /**
     * Removes all queued ticks and scroll steps so none reaches a dead view, then nulls the
     * handler. From then on, every handler use in the class is skipped by its null check. The
     * callbacks and the ad are released here too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        this.cancelCallback = null;
        this.externalClickListener = null;
        RewardAd rewardAd = this.rewardAd;
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        this.rewardAd = null;
    }

    /**
     * Runs the same cleanup again for the case where the fields are still set. Every step checks
     * for null first, so a second pass after onDestroyView has no further effect.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        this.cancelCallback = null;
        this.externalClickListener = null;
        RewardAd rewardAd = this.rewardAd;
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        this.rewardAd = null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The close button stops the timers, dismisses the dialog and logs "close". It does not
        // notify cancelCallback.
        FrameLayout frameLayout = getView() == null ? null : (FrameLayout) getView().findViewById(R.id.ivClose);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(v -> onCloseClick(this, v));
        }

        // When PartnerAppHelper does not report the QUANODOR partner app as installed, the content
        // text becomes string si. Otherwise the layout's own text stays.
        if (!PartnerAppHelper.isInstalled(new PartnerAppHelper.PartnerApp[]{PartnerAppHelper.PartnerApp.QUANODOR})) {
            TextView view1 = getView() == null ? null : (TextView) getView().findViewById(R.id.tvContent);
            if (view1 != null) {
                view1.setText(getString(com.normetra.cameraorpcts.R.string.si));
            }
        }
        LinearLayout experienceLayout = getView() == null ? null : (LinearLayout) getView().findViewById(R.id.llExperience);
        if (experienceLayout != null) {
            experienceLayout.setOnClickListener(v -> onExperienceClick(this, v));
        }

        // The animation is only configured here. onStart, which runs after this method each time
        // the dialog becomes visible, starts it.
        RetryLottieView lottieView = getView() == null ? null : (RetryLottieView) getView().findViewById(R.id.lottieView);
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setImageAssetsFolder("anim");
            lottieView.setAnimation(com.normetra.cameraorpcts.R.raw.g);
            lottieView.setOnClickListener(v -> onLottieClick(this, v));
        }

        TextView textView1 = getView() == null ? null : (TextView) getView().findViewById(R.id.tvCancel);
        if (textView1 != null) {
            textView1.setOnClickListener(v -> onCancelTextClick(this, v));
        }

        String string = getString(com.normetra.cameraorpcts.R.string.a0m);
        jumpText = string;
        TextView textView2 = getView() == null ? null : (TextView) getView().findViewById(R.id.tvExperience);
        if (textView2 != null) {
            textView2.setText(jumpText);
        }

        // Three GamelyPlayManager records are written each time the view is created. Each uses the
        // fragment's context, or the app's global context when the fragment is detached.
        GamelyPlayManager recommendManager = GamelyPlayManager.INSTANCE;
        Context context = getContext();
        if (context == null) {
            context = CameraApp.Companion.getGlobalContext();
        }
        recommendManager.recordShowTime(context, getExitType());

        GamelyPlayManager recommendManager2 = GamelyPlayManager.INSTANCE;
        Context context2 = getContext();
        if (context2 == null) {
            context2 = CameraApp.Companion.getGlobalContext();
        }
        recommendManager2.markExitShown(context2, getExitType());

        GamelyPlayManager recommendManager3 = GamelyPlayManager.INSTANCE;
        Context context3 = getContext();
        if (context3 == null) {
            context3 = CameraApp.Companion.getGlobalContext();
        }
        recommendManager3.addRecommendId(context3, recommendId);

        // Example: initialCount 5 sets remainingMillis to 5000, shows 5s, and books the first tick
        // one second later.
        if (initialCount > 0) {
            remainingMillis = 1000L * initialCount;
            TextView textView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvTime);
            if (textView != null) {
                textView.setText((remainingMillis / 1000) + "s");
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(WHAT_COUNT, 1000);
            }
        } else {
            TextView timeView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvTime);
            if (timeView != null) {
                timeView.setVisibility(View.GONE);
            }
        }

        // The ad area is hidden when the user is ad-free or the ad position is disabled.
        // Otherwise, sizing is posted on cl_img so that setupAdLayout reads cl_img's width after
        // the layout pass.
        FrameLayout adLayout = getView() == null ? null : (FrameLayout) getView().findViewById(R.id.ad_view_layout);
        if (adLayout != null) {
            int pos = getAdPosition();
            if (CacheHolder.getInstance().isAdFree() || !PickCloudAdConfig.getInstance().isAdEnabled(getAdPosition())) {
                adLayout.setVisibility(View.GONE);
            } else {
                ConstraintLayout constraintLayout = getView() == null ? null : (ConstraintLayout) getView().findViewById(R.id.cl_img);
                if (constraintLayout != null) {
                    constraintLayout.post(() -> setupAdLayout(adLayout, this, pos));
                }
            }
        }

        // The indicator options must be in place before setupPager runs, because setupPager reads
        // them back through getMIndicatorOptions to set the page count and position.
        IndicatorView indicatorView = getView() == null ? null : (IndicatorView) getView().findViewById(R.id.indicator_view);
        if (indicatorView != null) {
            IndicatorOptions indicatorOptions = new IndicatorOptions();
            indicatorOptions.setSliderRadius(DensityUtils.dp2px(indicatorView.getContext(), 4.0f));
            indicatorOptions.setSliderColor(ContextCompat.getColor(indicatorView.getContext(), com.normetra.cameraorpcts.R.color.d6), ContextCompat.getColor(indicatorView.getContext(), com.normetra.cameraorpcts.R.color.dz));
            indicatorOptions.setSliderWidth(DensityUtils.dp2px(indicatorView.getContext(), 4.0f), DensityUtils.dp2px(indicatorView.getContext(), 12.0f));
            indicatorOptions.setSlideMode(0);
            indicatorOptions.setStyle(4);
            indicatorView.setIndicatorOptions(indicatorOptions);
        }
        setupPager();
        BannerItem item;
        // recommendId is read from the pager's current item here, so it has a value before any
        // page change. When there is no adapter it becomes null.
        if (pagerAdapter == null) {
            item = null;
        } else {
            ViewPager2 viewPager2 = getView() == null ? null : (ViewPager2) getView().findViewById(R.id.vp_img);
            item = pagerAdapter.getItem(viewPager2 != null ? viewPager2.getCurrentItem() : 0);
        }
        recommendId = item == null ? null : item.getItemId();
        String pageName = getPageName();
        String sceneStoreValue = getSceneStoreValue();
        // Logs that the dialog was shown, with the current item id, the page name and the
        // scene-store value.
        AnalyticsEvents.logNamedTimedDefaults("func_rec_guide", "back", null, recommendId, null, null, null, pageName, sceneStoreValue, null, null, 1652, null);
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw. Any exception from the transaction is swallowed, so a failed show
     * leaves no dialog and reports nothing.
     */
    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Both setters replace any earlier reference, and the destroy callbacks clear the stored
     * values.
     */
    public final void setCancelListener(@NotNull CancelCallback onClickListener) {
        cancelCallback = onClickListener;
    }

    public final void setExtraClickListener(@NotNull View.OnClickListener onClickListener) {
        externalClickListener = onClickListener;
    }

    /**
     * Builds the looping pager from GamelyPlayManager's list and drives the indicator from it. It
     * returns early and leaves pagerAdapter null when there is no context or the list is null. The
     * adapter gets two callbacks: a click that stops the timers and notifies cancelCallback, and a
     * function that dismisses the dialog.
     */
    public final void setupPager() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        List<BannerItem> unshownRecommend = GamelyPlayManager.INSTANCE.getRecommendList(context);
        if (unshownRecommend == null) {
            return;
        }
        RecommendAdapter guidePagerAdapter = new RecommendAdapter(unshownRecommend, v -> onCancelClick(this, v), () -> {
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
        pagerAdapter = guidePagerAdapter;
        ViewPager2 viewPager2 = getView() == null ? null : (ViewPager2) getView().findViewById(R.id.vp_img);
        if (viewPager2 != null) {
            // Start index example: with 3 items, 1073741823 % 3 is 0, so the pager opens at
            // 1073741823, which is 0 modulo 3. With 2 items the remainder is 1, so it opens at
            // 1073741822. A single item starts at 0.
            viewPager2.setAdapter(guidePagerAdapter);
            // start near the middle of the looping pager, on a page that maps to the first item
            viewPager2.setCurrentItem(unshownRecommend.size() > 1 ? 1073741823 - (1073741823 % unshownRecommend.size()) : 0, false);
            // Registered after the initial jump. Each selection cancels any queued scroll before
            // booking a new one, so the auto-scroll step comes 5 s after the last page change,
            // whether the user or the handler made it.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int i) {
                    super.onPageSelected(i);

                    Handler handler = GuideDialogFragment.this.handler;
                    if (handler != null) {
                        handler.removeMessages(1001);
                    }

                    RecommendAdapter guidePagerAdapter2 = GuideDialogFragment.this.pagerAdapter;

                    // The raw pager index goes to getItem, while the indicator gets the index
                    // modulo the list size. For example, page 1073741824 with 3 items lights dot
                    // 1.
                    BannerItem item = guidePagerAdapter2 == null ? null : guidePagerAdapter2.getItem(i);
                    GuideDialogFragment.this.recommendId = item == null ? null : item.getItemId();
                    String title = item == null ? null : item.getTitle();
                    if (title == null) {
                        title = "";
                    }

                    // An empty or missing title leaves the previous title on screen.
                    if (!TextUtils.isEmpty(title)) {
                        TextView textView = GuideDialogFragment.this.getView() == null ? null : (TextView) GuideDialogFragment.this.getView().findViewById(R.id.tvTitle);
                        if (textView != null) {
                            textView.setText(item == null ? null : item.getTitle());
                        }
                    }

                    IndicatorView indicatorView = GuideDialogFragment.this.getView() == null ? null : (IndicatorView) GuideDialogFragment.this.getView().findViewById(R.id.indicator_view);
                    if (indicatorView != null) {
                        indicatorView.onPageSelected(i % unshownRecommend.size());
                    }

                    if (GuideDialogFragment.this.initialCount <= 0) {
                        Handler handler2 = GuideDialogFragment.this.handler;
                        if (handler2 != null) {
                            handler2.sendEmptyMessageDelayed(WHAT_SCROLL, 5000L);
                        }
                    }
                }
            });
        }
        // The indicator and the first scroll step appear only with two or more items. With one
        // item or none, the indicator is hidden and no scroll is booked here.
        if (unshownRecommend.size() > 1) {
            IndicatorView indicatorView2 = getView() == null ? null : (IndicatorView) getView().findViewById(R.id.indicator_view);
            if (indicatorView2 != null) {
                indicatorView2.setVisibility(View.VISIBLE);
            }

            IndicatorView indicatorView3 = getView() == null ? null : (IndicatorView) getView().findViewById(R.id.indicator_view);
            IndicatorOptions mIndicatorOptions2 = indicatorView3 == null ? null : indicatorView3.getMIndicatorOptions();
            if (mIndicatorOptions2 != null) {
                mIndicatorOptions2.setPageSize(unshownRecommend.size());
            }
            IndicatorView indicatorView4 = getView() == null ? null : (IndicatorView) getView().findViewById(R.id.indicator_view);
            IndicatorOptions mIndicatorOptions3 = indicatorView4 == null ? null : indicatorView4.getMIndicatorOptions();
            if (mIndicatorOptions3 != null) {
                mIndicatorOptions3.setCurrentPosition(0);
            }
            IndicatorView indicatorView5 = getView() == null ? null : (IndicatorView) getView().findViewById(R.id.indicator_view);
            if (indicatorView5 != null) {
                indicatorView5.notifyDataSetChanged();
            }
            if (initialCount <= 0) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(WHAT_SCROLL, 5000L);
                }
            }
        } else {
            IndicatorView indicatorView6 = getView() == null ? null : (IndicatorView) getView().findViewById(R.id.indicator_view);
            if (indicatorView6 != null) {
                indicatorView6.setVisibility(View.GONE);
            }
        }
        // The first list item is recorded with GamelyPlayManager and supplies the initial title.
        // On an empty list, firstOrNull gives null and both uses receive null.
        BannerItem firstBannerItem = CollectionsKt.firstOrNull(unshownRecommend);
        GamelyPlayManager recommendManager = GamelyPlayManager.INSTANCE;
        Context context2 = getContext();
        if (context2 == null) {
            context2 = CameraApp.Companion.getGlobalContext();
        }
        recommendManager.addRecommendId(context2, firstBannerItem == null ? null : firstBannerItem.getItemId());
        String title = firstBannerItem == null ? null : firstBannerItem.getTitle();
        String title2 = title;
        if (title2 == null) {
            title2 = "";
        }
        if (!TextUtils.isEmpty(title2)) {
            TextView textView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvTitle);
            if (textView != null) {
                textView.setText(firstBannerItem == null ? null : firstBannerItem.getTitle());
            }
        }
    }

    /**
     * Tapping the animation clears the timers and dismisses first. It then opens the current
     * item's image URL as a deep link, using the tapped view's context, when DeepLinkNavigator
     * accepts the URL and the fragment still has a context. Unlike onButtonClick, it never
     * notifies cancelCallback or externalClickListener, and it logs the item's id rather than the
     * recommendId field.
     */
    private static void onLottieClick(GuideDialogFragment this$0, View view) {
        BannerItem bannerItem;
        Handler handler = this$0.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this$0.dismissAllowingStateLoss();
        RecommendAdapter guidePagerAdapter = this$0.pagerAdapter;
        if (guidePagerAdapter == null) {
            bannerItem = null;
        } else {
            ViewPager2 guidePager = this$0.getView() == null ? null : (ViewPager2) this$0.getView().findViewById(R.id.vp_img);
            bannerItem = guidePagerAdapter.getItem(guidePager == null ? 0 : guidePager.getCurrentItem());
        }
        String defaultDeepLink = bannerItem == null ? null : bannerItem.getImgUrl();
        if (defaultDeepLink == null) {
            defaultDeepLink = "";
        }
        if (DeepLinkNavigator.INSTANCE.canNavigate(defaultDeepLink) && this$0.getContext() != null) {
            DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
            Context context = view.getContext();
            DeepLinkNavigator.Navigator.navigate$default(navigator, defaultDeepLink, context, null, 4, null);
        }
        GamelyPlayManager recommendManager = GamelyPlayManager.INSTANCE;
        Context context2 = this$0.getContext();
        if (context2 == null) {
            context2 = CameraApp.Companion.getGlobalContext();
        }
        recommendManager.addRecommendId(context2, bannerItem == null ? null : bannerItem.getItemId());
        String pageName = this$0.getPageName();
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "lottie", null, bannerItem != null ? bannerItem.getItemId() : null, null, null, null, null, this$0.getSceneStoreValue(), pageName, null, null, null, null, null, null, 129512, null);
    }

    /**
     * Shared by the button and by the countdown reaching zero. The link is the current item's
     * image URL, or "" when there is no item. Only when DeepLinkNavigator can handle it does the
     * method navigate and then notify cancelCallback and externalClickListener, in that order. The
     * item is recorded and the dialog dismissed whether or not navigation happened, and the
     * "button" event is logged last.
     */
    public final void onButtonClick(View view) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        RecommendAdapter guidePagerAdapter = this.pagerAdapter;
        BannerItem item = null;
        if (guidePagerAdapter == null) {
            item = null;
        } else {
            ViewPager2 viewPager2 = getView() == null ? null : (ViewPager2) getView().findViewById(R.id.vp_img);
            item = guidePagerAdapter.getItem(viewPager2 == null ? 0 : viewPager2.getCurrentItem());
        }
        String imgUrl = item == null ? null : item.getImgUrl();
        if (imgUrl == null) {
            imgUrl = "";
        }

        if (DeepLinkNavigator.INSTANCE.canNavigate(imgUrl)) {
            DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
            Context context = view.getContext();
            DeepLinkNavigator.Navigator.navigate$default(navigator, imgUrl, context, null, 4, null);
            CancelCallback cancelCallback2 = this.cancelCallback;
            if (cancelCallback2 != null) {
                cancelCallback2.onCancel();
            }
            View.OnClickListener onClickListener = this.externalClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
        GamelyPlayManager recommendManager = GamelyPlayManager.INSTANCE;
        Context context2 = getContext();
        if (context2 == null) {
            context2 = CameraApp.Companion.getGlobalContext();
        }
        recommendManager.addRecommendId(context2, item != null ? item.getItemId() : null);
        dismissAllowingStateLoss();
        String pageName = getPageName();
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "button", null, recommendId, null, null, null, null, getSceneStoreValue(), pageName, null, null, null, null, null, null, 129512, null);
    }

    /**
     * Runs as the post from onViewCreated. Width is cl_img's width plus 24 dp, falling back to
     * screen width minus 96 dp when cl_img is missing; height is 58 dp plus that width scaled by
     * 349/672. Example at density 1 with cl_img at 672 px: width 696 and height 58 + 361 = 419. An
     * existing ad object is reused, and load is called each time this runs.
     */
    private static void setupAdLayout(FrameLayout $this_apply, GuideDialogFragment this$0, int $pos) {
        $this_apply.setVisibility(View.VISIBLE);
        int width = DensityUtils.getScreenSize($this_apply.getContext()).x - DensityUtils.dp2px($this_apply.getContext(), 48.0f) - DensityUtils.dp2px($this_apply.getContext(), 48.0f);
        ConstraintLayout constraintLayout = this$0.getView() == null ? null : (ConstraintLayout) this$0.getView().findViewById(R.id.cl_img);
        int frameWidth = (constraintLayout != null ? constraintLayout.getWidth() : width) + DensityUtils.dp2px($this_apply.getContext(), 24.0f);
        int frameHeight = DensityUtils.dp2px($this_apply.getContext(), 58.0f) + ((frameWidth * 349) / 672);
        $this_apply.getLayoutParams().width = frameWidth;
        $this_apply.getLayoutParams().height = frameHeight;
        RewardAd rewardAd = this$0.rewardAd;
        if (rewardAd == null) {
            Context context = $this_apply.getContext();
            rewardAd = new RewardAd(context, $pos, AdKeys.getPlacementName($pos), RewardAd.AdStyle.LARGE2, $this_apply);
            this$0.rewardAd = rewardAd;
        }
        rewardAd.load();
    }

    /**
     * Clears the timers before dismissing, so no pending tick can run onButtonClick on a closing
     * dialog. It then logs "close" with the current recommendId.
     */
    private static void onCloseClick(GuideDialogFragment this$0, View view) {
        Handler handler = this$0.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this$0.dismissAllowingStateLoss();
        String pageName = this$0.getPageName();
        AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "close", null, this$0.recommendId, null, null, null, null, this$0.getSceneStoreValue(), pageName, null, null, null, null, null, null, 129512, null);
    }

    /**
     * A back press always logs "back", even when isCancelableByBack is false and the dialog stays
     * open. When back is allowed, the method clears the timers, dismisses, and then notifies
     * cancelCallback.
     */
    private static boolean onDialogKey(GuideDialogFragment this$0, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the down event of back acts, so one press logs and closes once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String pageName = this$0.getPageName();
            AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "back", null, this$0.recommendId, null, null, null, null, this$0.getSceneStoreValue(), pageName, null, null, null, null, null, null, 129512, null);
            if (this$0.isCancelableByBack()) {
                Handler handler = this$0.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                this$0.dismissAllowingStateLoss();
                CancelCallback cancelCallback = this$0.cancelCallback;
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
            }
        }
        return true;
    }

    /**
     * Forwards to onButtonClick with the tapped view, whose context is then used for navigation.
     */
    private static void onExperienceClick(GuideDialogFragment this$0, View view) {
        this$0.onButtonClick(view);
    }

    /**
     * The cancel text dismisses, clears the timers and notifies cancelCallback. It neither
     * navigates nor logs.
     */
    private static void onCancelTextClick(GuideDialogFragment this$0, View view) {
        this$0.dismissAllowingStateLoss();
        Handler handler = this$0.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        CancelCallback cancelCallback = this$0.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    /**
     * The adapter's cancel click clears the timers and notifies cancelCallback but does not
     * dismiss; the adapter's other callback handles dismissal.
     */
    private static void onCancelClick(GuideDialogFragment this$0, View view) {
        Handler handler = this$0.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        CancelCallback cancelCallback = this$0.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    /**
     * Analytics page name: "cutout_edit_page" for the cutout exit type and "ai_page" for any other
     * type.
     */
    @NotNull
    public final String getPageName() {
        return getExitType() == ExitType.TYPE_EXIT_CUTOUT ? "cutout_edit_page" : "ai_page";
    }

    @NotNull
    public final ExitType getExitType() {
        return exitTypeLazy.getValue();
    }

    /**
     * Pauses the animation and the countdown while the dialog isn't visible. Only the countdown
     * message is removed. pendingResume is set only when time remains, so onStart resumes a
     * countdown only if one was running.
     */
    @Override
    public void onStop() {
        super.onStop();
        RetryLottieView lottieView = getView() == null ? null : (RetryLottieView) getView().findViewById(R.id.lottieView);
        // This pauses only when isAnimating is true, and does nothing when the view is missing.
        boolean equals = Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), true);
        if (equals) {
            RetryLottieView lottieView2 = getView() == null ? null : (RetryLottieView) getView().findViewById(R.id.lottieView);
            if (lottieView2 != null) {
                lottieView2.pauseAnimation();
            }
        }
        if (remainingMillis > 0L) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeMessages(WHAT_COUNT);
            }
            pendingResume = true;
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the type under key_type. A type of 0 selects the cutout exit type, page name
         * cutout_edit_page and ad position 95; any other value selects the grow-old type, ai_page
         * and 96.
         */
        public final GuideDialogFragment newInstance(int type) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", type);
            GuideDialogFragment fragment = new GuideDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
