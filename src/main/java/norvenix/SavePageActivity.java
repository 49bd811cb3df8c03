/*
 * Shows the page reached after an image is saved. It reads the saved image path, an optional
 * cached original and an edit session from the launching Intent and hands them to a
 * SharePresenter. It then shows the presenter's items in a staggered-grid RecyclerView through a
 * FeedAdapter. The presenter drives the page back through the FeedUpdateDelegate callbacks, while
 * the activity forwards lifecycle events and clicks to it. In FEED mode, scrolling animates a
 * back-to-top button, and when scrolling stops, visible material cards that were not yet reported
 * get an exposure report. Back and menu presses first let a MarketScorePromptManager show its
 * prompt, and onDestroy deletes the cached original file.
 */
package norvenix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import app.billing.flow.purchase.model.EditSession;
import app.ads.recycler.ShareHelper;
import app.album.image.MediaQueryHelper;
import app.album.image.GuideItem;
import app.content.material.MaterialBean;
import app.analytics.event.AnalyticsEvents;
import app.analytics.event.FlowCardReporter;
import app.home.router.RouteHelper;
import app.photo.complete.ResultDisplayMode;
import app.photo.complete.MarketScorePromptManager;
import app.feed.adapter.FeedAdapter;
import app.feature.core.module.save.contract.FeedUpdateDelegate;
import app.ui.dialog3.CancelableDialog;
import app.common.util.feature.complete.share.ShareContract;
import feed.model.SharePresenter;
import app.camera.util.ClickThrottle;
import app.beauty.core.media.util.FileUtils;
import app.config.remote.RemoteConfigFlags;
import app.common.core.ui.feed.bean.FeedBean;
import app.feed.ad.material.MaterialTypeMapper;
import app.imaging.bitmap.DensityUtils;
import app.common.core.toast.ToastUtil;
import app.ui.notch.NotchAwareActivity;
import app.ui.notch.LoadState;
import app.shared.util.ui.base.PageParams;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 合成成功展示界面
 *
 */
public final class SavePageActivity extends NotchAwareActivity implements FeedUpdateDelegate {

    /**
     * 合成结果图片路径
     */
    public String imagePath = "";
    /**
     * 原图缓存文件路径，界面销毁时删除
     */
    public String originalBitmapCachePath = "";
    /*
    隐藏返回顶部按钮的动画，缩放到0
    * */
    @Nullable
    public AnimatorSet hideAnimator;
    /*
    展示返回顶部按钮的动画，缩放到1
    * */
    @Nullable
    public AnimatorSet showAnimator;

    /**
     * 传送过来的统计bean。
     */
    @Nullable
    public EditSession statistic;
    /**
     * Created in onCreate and never replaced in this class, yet most uses still null-check it.
     */
    @Nullable
    public SharePresenter presenter;
    /**
     * Set by initRecyclerView and cleared in onDestroy; every use null-checks it, so callbacks
     * arriving later do nothing.
     */
    @Nullable
    public FeedAdapter adapter;
    /**
     * Consulted on back and menu presses: when its canShow returns true, its prompt is shown
     * instead of closing the page.
     */
    @Nullable
    public MarketScorePromptManager pageGroup;
    /**
     * Shared output buffer for StaggeredGridLayoutManager's visible-position queries. Its length
     * of two caps the span count those queries accept; more spans make them throw.
     */
    public int[] visiblePositions = new int[2];
    /**
     * Ids of material cards already reported as visible; entries are only added, so the set grows
     * for the life of the page.
     */
    @NonNull
    public HashSet<Long> reportedIds = new HashSet<Long>();
    /**
     * Toast icons, loaded and sized on first use by showToast and then reused.
     */
    @Nullable
    public Drawable successIcon;
    @Nullable
    public Drawable failIcon;

    /**
     * The exit transition is set after super.finish, so any close that goes through finish() uses
     * this exit animation with no enter animation for the page revealed.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.p);
    }

    /**
     * Only request code 1021 with RESULT_OK is handled. It rebinds the first adapter item with the
     * "subscribe" payload, a partial update of that one item; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK) {
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(0, "subscribe");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible progress bar takes priority: back only hides it and resets the presenter's
        // rewarded ad unit. It returns without leaving the page or deleting the watermark file.
        if (((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).isShowing()) {
            ((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).hide();
            SharePresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.setAdUnitId("QuanoDor2_ResSave_Rewarded");
            }
            return;
        }
        // A custom transition is requested only when this activity is not the root of its task.
        if (!isTaskRoot()) {
            overridePendingTransition(R.anim.o, R.anim.p);
        }
        // watermark.png in the app cache directory is removed on every back press that gets past
        // the progress bar, even when the prompt then keeps the page open.
        MediaQueryHelper.deleteFile(this, FileUtils.getCacheDirectory(this) + File.separator + "watermark.png");
        // Boolean.TRUE.equals turns the null produced by a missing pageGroup into false, so an
        // absent or refusing prompt manager falls through to the normal back handling.
        if (Boolean.TRUE.equals(pageGroup != null ? pageGroup.canShow() : null)) {
            // 正在保存时交给 pageGroup 处理返回
            if (pageGroup != null) {
                pageGroup.show(this, "");
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The transition is requested before super.onCreate, as the first step of the entrance.
        overridePendingTransition(R.anim.aj, R.anim.al);
        super.onCreate(savedInstanceState);

        // The presenter is created and registered through addOverlay before the Intent is read.
        // readIntentExtras skips its presenter calls while presenter is null, and initRecyclerView
        // returns without building anything.
        SharePresenter sharePresenter = new SharePresenter();
        addOverlay(sharePresenter);
        presenter = sharePresenter;

        readIntentExtras();
        initRecyclerView();

        if (presenter != null) {
            presenter.onType();
        }

        // The content_saved event is sent only when the Intent carried an EditSession. Its
        // feature, category, scene and path fill the event together with the cached original path.
        EditSession session = statistic;
        if (session != null) {
            AnalyticsEvents.logContentEventDefaults(
                    "content_saved",
                    session.feature,
                    session.category,
                    session.scene,
                    "saved_page",
                    session.path,
                    originalBitmapCachePath,
                    "saved",
                    null,
                    null,
                    768,
                    null
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        // isBlank is true for the default empty string, so no delete is attempted when the Intent
        // gave no cache path.
        if (!StringsKt.isBlank(originalBitmapCachePath)) {
            MediaQueryHelper.deleteFile(this, originalBitmapCachePath);
        }
        // After these fields are cleared, presenter callbacks such as onResult and notifyItem,
        // which null-check adapter, become no-ops.
        adapter = null;
        pageGroup = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * Stopping forwards onDone to the presenter, separate from onPause and from release in
     * onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onDone();
        }
    }

    /**
     * 读取界面打开参数
     */
    public final void readIntentExtras() {
        // Missing string extras become empty strings, so imagePath and originalBitmapCachePath are
        // never null after this runs.
        String path = getIntent().getStringExtra("image_path");
        imagePath = path == null ? "" : path;
        String cachePath = getIntent().getStringExtra("no_market_original_bitmap_cache_file_path");
        originalBitmapCachePath = cachePath != null ? cachePath : "";
        // statistic stays null when extra_statistic is absent; the cast throws ClassCastException
        // if a Serializable of another type was sent.
        statistic = (EditSession) (getIntent().getSerializableExtra("extra_statistic"));
        String puzzleType = getIntent().getStringExtra("puzzle_type");
        int pictureCount = getIntent().getIntExtra("picture_count", 0);

        if (presenter != null) {
            // Without a session the presenter still gets setCurrentAd, but with null. With one,
            // scene, category, feature and path are copied into title, category, content and path.
            PageParams params = null;
            if (statistic != null) {
                params = new PageParams();
                params.title = statistic.scene;
                params.category = statistic.category;
                params.content = statistic.feature;
                params.path = statistic.path;
            }
            presenter.setCurrentAd(params);
        }
        if (presenter != null) {
            presenter.setPath(imagePath, originalBitmapCachePath);
        }

        // 处理 EXTRA_TAG
        if (getIntent().getBooleanExtra("extra_tag", false)) {
            // A true extra_tag marks the result as watermark-free on the presenter; false or
            // absent leaves the presenter's setting untouched.
            if (presenter != null) {
                presenter.setWatermarkFree(true);
            }
        }
    }

    /**
     * A non-blank message always wins. show(true, "timeout") becomes onResult(null, "timeout"),
     * giving the error state and a toast. show(false, " ") becomes onResult(false, " "), giving
     * NO_DATA.
     */
    @Override
    public void show(boolean hasMore, @Nullable String message) {
        onResult(message == null || StringsKt.isBlank(message) ? Boolean.valueOf(hasMore) : null, message);
    }

    /**
     * Three-way result: null means an error described by toastMsg, true sets the COMPLETE load
     * state and false sets NO_DATA. The load-state updates are skipped once the adapter is gone.
     */
    public void onResult(Boolean isSuccess, @Nullable String toastMsg) {
        if (isSuccess == null) {
            // A null result with a null or blank message is ignored entirely, leaving the load
            // state as it was and showing no toast.
            boolean local = toastMsg == null || StringsKt.isBlank(toastMsg);
            if (!local) {
                if (adapter != null) {
                    adapter.setLoadState(LoadState.NET_ERROR);
                }
                ToastUtil.show(this, toastMsg);
            }
        } else if (Boolean.TRUE.equals(isSuccess) && adapter != null) {
            adapter.setLoadState(LoadState.COMPLETE);
        } else if (Boolean.FALSE.equals(isSuccess) && adapter != null) {
            adapter.setLoadState(LoadState.NO_DATA);
        }
    }

    /**
     * Shrinks the back-to-top button to zero scale over 480 ms and hides it when done. Calls made
     * while it is already at scale 0 or already shrinking return at once, so the per-frame scroll
     * callback never restarts the animation.
     */
    public final void hideBackToTopButton() {
        ImageView ivBackToTop = (ImageView) findViewById(com.filter.camera.lite.R.id.iv_back_to_above);
        if (ivBackToTop.getScaleX() == 0) {
            return;
        }
        if (hideAnimator != null && hideAnimator.isStarted()) {
            return;
        }
        // A running show animation is cancelled first so two AnimatorSets do not drive the same
        // scale properties at once.
        if (showAnimator != null && showAnimator.isStarted()) {
            if (showAnimator != null) showAnimator.cancel();
        }
        //隐藏按钮
        ObjectAnimator mActionBtnFadeOut = ObjectAnimator.ofFloat(ivBackToTop, "scaleX", ivBackToTop.getScaleX(), 0f);
        ObjectAnimator mActionBtnFadeOut2 = ObjectAnimator.ofFloat(ivBackToTop, "scaleY", ivBackToTop.getScaleY(), 0f);
        // Both axes start from the current scale, so a button caught halfway through growing
        // shrinks from where it is instead of jumping to full size.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(mActionBtnFadeOut, mActionBtnFadeOut2);
        animatorSet.setDuration(480);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE is applied only when the shrink ends, so the button stays laid out while it
                // animates.
                super.onAnimationEnd(animator);
                ((ImageView) findViewById(com.filter.camera.lite.R.id.iv_back_to_above)).setVisibility(View.GONE);
            }
        });
        animatorSet.start();
        hideAnimator = animatorSet;
    }

    /**
     * Offers a rewarded ad for removing the watermark: confirming asks the presenter to show the
     * rewarded ad, and cancelling calls presenter.onMore. Each listener reads the presenter field
     * at click time.
     */
    public void showRemoveWatermarkDialog() {
        String title = "removeWaterMark";
        CancelableDialog dialog = new CancelableDialog();
        dialog.setClickListener(v -> {
            SharePresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.showAd("QuanoDor2_ResSave_Rewarded");
            }
        });
        dialog.cancelListener = () -> {
            SharePresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.onMore();
            }
        };
        // The string serves as the dialog's fragment tag in the support fragment manager.
        dialog.show(getSupportFragmentManager(), title);
    }

    @Override
    public void showProgress() {
        ((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).show();
    }

    @Override
    public final void finishPage() {
        if (!isTaskRoot()) {
            overridePendingTransition(R.anim.o, R.anim.p);
        }
        // The route call is made before finish(), which then adds its own exit transition.
        RouteHelper.preview(this, true);
        finish();
    }

    // 展示不带按钮的提示信息
    @Override
    public void showError(@NonNull String message, boolean retry) {
        showToast(message, retry);
    }

    /**
     * Shows the in-layout tv_toast view with a leading icon, fades it in over 800 ms and hides it
     * 3000 ms later; the isSuccess flag only picks which cached icon is drawn.
     */
    public void showToast(@NonNull String text, boolean isSuccess) {
        Drawable icon;
        if (isSuccess) {
            // setCompoundDrawables draws a drawable with its own bounds, so the 17 dp square
            // bounds must be set here or the icon would not appear.
            if (successIcon == null) {
                successIcon = ContextCompat.getDrawable(this, R.drawable.ale);
                int r17 = DensityUtils.dp2px(this, 17f);
                if (successIcon != null) {
                    successIcon.setBounds(0, 0, r17, r17);
                }
            }
            icon = successIcon;
            // checkNotNull throws if the drawable resource could not be loaded, instead of passing
            // a null icon on.
            Intrinsics.checkNotNull(icon);
        } else {
            if (failIcon == null) {
                failIcon = ContextCompat.getDrawable(this, R.drawable.ald);
                int r17 = DensityUtils.dp2px(this, 17f);
                if (failIcon != null) {
                    failIcon.setBounds(0, 0, r17, r17);
                }
            }
            icon = failIcon;
            Intrinsics.checkNotNull(icon);
        }
        TextView tvToast = (TextView) findViewById(com.filter.camera.lite.R.id.tv_toast);
        // 设置左侧图标
        tvToast.setCompoundDrawables(icon, null, null, null);
        tvToast.setText(text);
        tvToast.setVisibility(View.VISIBLE);
        // 添加渐入动画
        ObjectAnimator mActionBtnFadeIn = ObjectAnimator.ofFloat(tvToast, "alpha", 0f, 1f);
        // The fade restarts from alpha 0 on every call, so each toast fades in again even if one
        // is already showing.
        mActionBtnFadeIn.setDuration(800);
        mActionBtnFadeIn.start();
        // 延迟隐藏Toast
        tvToast.postDelayed(() -> {
            hideToast();
        }, 3000);
    }

    /**
     * Hides the toast at once, with no fade-out; alpha stays at 1 until the next showToast resets
     * it to 0.
     */
    private void hideToast() {
        ((TextView) findViewById(com.filter.camera.lite.R.id.tv_toast)).setVisibility(View.GONE);
    }

    /**
     * Grows the button back to scale 1 over 480 ms, mirroring hideBackToTopButton. The overshoot
     * interpolator briefly pushes it past full size before it settles.
     */
    public final void showBackToTop() {
        ImageView ivBackToTop = (ImageView) findViewById(com.filter.camera.lite.R.id.iv_back_to_above);
        //展示按钮
        ivBackToTop.setVisibility(View.VISIBLE);
        // Visibility is set before the early returns, so a hidden button that is already at scale
        // 1 is still made visible.
        if (ivBackToTop.getScaleX() == 1) {
            return;
        }
        if (showAnimator != null && showAnimator.isStarted()) {
            return;
        }
        // A running hide animation is cancelled so it cannot keep shrinking the button that is now
        // being shown.
        if (hideAnimator != null && hideAnimator.isStarted()) {
            if (hideAnimator != null) hideAnimator.cancel();
        }
        //展示按钮
        ObjectAnimator mActionBtnFadeIn = ObjectAnimator.ofFloat(ivBackToTop, "scaleX", ivBackToTop.getScaleX(), 1f);
        ObjectAnimator mActionBtnFadeIn2 = ObjectAnimator.ofFloat(ivBackToTop, "scaleY", ivBackToTop.getScaleY(), 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(mActionBtnFadeIn, mActionBtnFadeIn2);
        animatorSet.setDuration(480);
        animatorSet.start();
        showAnimator = animatorSet;
    }

    /**
     * Builds the list and wires the page's views. With a null presenter it does nothing at all,
     * not even the click listeners, so it must run after the presenter exists.
     */
    public final void initRecyclerView() {
        SharePresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // pageGroup is created here, so the back and menu prompts exist only when this method got
        // past the presenter check.
        pageGroup = new MarketScorePromptManager(this);

        // The adapter's span-count callback is forwarded to presenter.setAdjust. Unit.INSTANCE is
        // returned because the callback is a Kotlin function type.
        FeedAdapter newAdapter = new FeedAdapter(presenter, spanCount -> {
            SharePresenter p = this.presenter;
            if (p != null) {
                p.setAdjust(spanCount);
            }
            return Unit.INSTANCE;
        });

        SharePresenter currentPresenter = this.presenter;
        // Pull-to-refresh and load-more are enabled only in FEED display mode, and both call
        // triggerSave(true) on the presenter.
        if (currentPresenter != null && currentPresenter.currentType() == ResultDisplayMode.FEED) {
            newAdapter.setRefreshListener(() -> {
                SharePresenter p = this.presenter;
                if (p != null) {
                    p.triggerSave(true);
                }
                return Unit.INSTANCE;
            });
            newAdapter.setLoadMoreListener(() -> {
                SharePresenter p = this.presenter;
                if (p != null) {
                    p.triggerSave(true);
                }
                return Unit.INSTANCE;
            });
        }
        ((RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_content)).setAdapter(newAdapter);
        // Other methods reach the list's adapter only through this field, stored once it is
        // attached.
        adapter = newAdapter;

        SharePresenter scrollPresenter = this.presenter;
        // The scroll listener is FEED-only, so in other modes scrolling drives neither the
        // back-to-top button nor exposure reports.
        if (scrollPresenter != null && scrollPresenter.currentType() == ResultDisplayMode.FEED) {
            ((RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_content)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure is reported only when the list comes to rest, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleItems();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                        return;
                    }
                    int[] firstVisiblePositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(visiblePositions);
                    // Only the first span's position counts: first positions [6, 7] show the
                    // button, while [5, 6] hide it. Show and hide return early once in that state,
                    // so calling them every frame is cheap.
                    if (firstVisiblePositions[0] > 5) {
                        showBackToTop();
                    } else {
                        hideBackToTopButton();
                    }
                }
            });
        }

        ((CommonTitleBar) findViewById(com.filter.camera.lite.R.id.title_bar)).setBackClickListener(v -> onBackClick(v));
        ((CommonTitleBar) findViewById(com.filter.camera.lite.R.id.title_bar)).setMenuClickListener(v -> onMenuClick(v));
        ((ImageView) findViewById(com.filter.camera.lite.R.id.iv_back_to_above)).setOnClickListener(v -> onBackToTopClick(v));
        ((TextView) findViewById(com.filter.camera.lite.R.id.tv_open_image)).setOnClickListener(v -> onOpenImageClick(v));

        // The remote flag picks one of two save-status layouts. With rewards on, the new status
        // text, its background and the open-image button are shown and the old text hidden;
        // otherwise it is the reverse.
        if (RemoteConfigFlags.isRewardEnabled()) {
            ((TextView) findViewById(com.filter.camera.lite.R.id.tv_save_state_old)).setVisibility(View.GONE);
            findViewById(com.filter.camera.lite.R.id.view_save_bg).setVisibility(View.VISIBLE);
            ((TextView) findViewById(com.filter.camera.lite.R.id.tv_save_state)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(com.filter.camera.lite.R.id.tv_open_image)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(com.filter.camera.lite.R.id.tv_save_state_old)).setVisibility(View.VISIBLE);
            findViewById(com.filter.camera.lite.R.id.view_save_bg).setVisibility(View.GONE);
            ((TextView) findViewById(com.filter.camera.lite.R.id.tv_save_state)).setVisibility(View.GONE);
            ((TextView) findViewById(com.filter.camera.lite.R.id.tv_open_image)).setVisibility(View.GONE);
        }
    }

    /**
     * Title bar back: logs "return(hp)" with sendLogClick's second argument left at its default,
     * then takes the same path as the system back button, including the progress-bar and prompt
     * checks.
     */
    private void onBackClick(View view) {
        SharePresenter presenter = this.presenter;
        if (presenter != null) {
            ShareContract.DefaultImpls.sendLogClick$default(presenter, "return(hp)", null, 2, null);
        }
        onBackPressed();
    }

    /**
     * Title bar menu: logs "back", then shows pageGroup's prompt or leaves through finishPage.
     * Unlike onBackPressed, it neither checks the progress bar nor deletes the watermark file.
     */
    private void onMenuClick(View view) {
        SharePresenter presenter = this.presenter;
        if (presenter != null) {
            ShareContract.DefaultImpls.sendLogClick$default(presenter, "back", null, 2, null);
        }
        if (Boolean.TRUE.equals(pageGroup != null ? pageGroup.canShow() : null)) {
            if (pageGroup != null) {
                pageGroup.show(this, "");
            }
        } else {
            finishPage();
        }
    }

    /**
     * Clicks rejected by ClickThrottle are dropped, so rapid taps start only one scroll to the
     * top.
     */
    private void onBackToTopClick(View view) {
        // 防止重复点击
        if (!ClickThrottle.allow()) {
            return;
        }
        scrollToTop();
    }

    /**
     * Opens the saved image in the album preview after logging an "open" click.
     */
    private void onOpenImageClick(View view) {
        SharePresenter presenter = this.presenter;
        String savedPath = null;
        if (presenter != null) {
            ShareContract.DefaultImpls.sendLogClick$default(presenter, "open", null, 2, null);
        }
        SharePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            // The path comes from the presenter, not from imagePath; the mask of 1 makes the
            // passed false give way to the parameter's default value.
            savedPath = ShareContract.DefaultImpls.getImagePath$default(currentPresenter, false, 1, null);
        }
        // No presenter or no path means the tap does nothing.
        if (savedPath == null) {
            return;
        }
        // The preview gets a one-element list holding the saved path, the saved_page key and the
        // guide turned off.
        GuideItem.Builder builder = new GuideItem.Builder();
        builder.setType(3);
        builder.setKey("saved_page");
        builder.setActivity(this);
        builder.setPaths(CollectionsKt.listOf(savedPath));
        builder.setGuideEnabled(false);
        builder.setStage(new ShareHelper());
        AlbumPreviewActivity.startAlbumPreview(builder.build());
    }

    /**
     * Reports a save outcome through the in-page toast; on success it also rebinds the first
     * adapter item with the "remove" payload.
     */
    @Override
    public void notifySaved(boolean success) {
        if (success) {
            showToast(getString(R.string.a_6), false);
            if (adapter != null) {
                adapter.notifyItemChanged(0, "remove");
            }
        } else {
            showToast(getString(R.string.qp), true);
        }
    }

    public final void scrollToTop() {
        //隐藏按钮
        ImageView ivBackToTop = (ImageView) findViewById(com.filter.camera.lite.R.id.iv_back_to_above);
        // Scale is zeroed directly, so hideBackToTopButton, which returns early at scale 0, starts
        // no shrink animation while the list scrolls back.
        ivBackToTop.setScaleX(0f);
        ivBackToTop.setScaleY(0f);
        ivBackToTop.setVisibility(View.GONE);
        ((RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_content)).smoothScrollToPosition(0);
    }

    @Override
    public void showItems(@NonNull List<FeedBean> list, boolean reset) {
        // With reset true the items are appended and exposure is then reported; with reset false
        // the adapter's data is replaced through resetData(list, false).
        if (reset) {
             if (adapter != null) adapter.appendItems(list);
             RecyclerView rvContent = (RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_content);
             if (rvContent != null) {
                 // Posting runs reportVisibleItems as a later message on the view's thread, after
                 // the adapter change has been handed to the RecyclerView.
                 rvContent.post(() -> reportVisibleItems());
             }
        } else {
             if (adapter != null) adapter.resetData(list, false);
        }
    }

    @Override
    public void notifyItem(@NonNull FeedBean item, int position, int payloadType) {
        FeedAdapter adapter = this.adapter;
        if (adapter == null) return;
        // Positions outside 0..itemCount-1 are ignored. With 10 items, position 9 is accepted but
        // 10 is not, so nothing can be added past the end, and an empty adapter accepts nothing.
        int lastIndex = adapter.getItemCount() - 1;
        if (position < 0 || position > lastIndex) return;

        // payloadType 1 inserts a new item; any other value goes to addOrReplaceItem.
        if (payloadType == 1) {
            adapter.insertItem(item, position);
        } else {
            adapter.addOrReplaceItem(item, position);
        }
    }

    /**
     * Sends one exposure report per MaterialBean card in the visible range and records its id, so
     * each id is reported at most once while the activity lives.
     */
    public final void reportVisibleItems() {
        RecyclerView recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_content);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return;
        }
        StaggeredGridLayoutManager sgLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        // The first position is copied into a local before the next call, because
        // findLastVisibleItemPositions writes into the same visiblePositions array.
        int[] firstVisibleItemPositions = sgLayoutManager.findFirstVisibleItemPositions(visiblePositions);
        int firstPosition = firstVisibleItemPositions[0];
        // lastPosition is the second span's entry: last positions [8, 9] give 9.
        int[] lastVisibleItemPositions = sgLayoutManager.findLastVisibleItemPositions(visiblePositions);
        int lastPosition = lastVisibleItemPositions[1];

        FeedAdapter adapter = this.adapter;
        if (adapter == null) return;
        int lastIndex = adapter.getItemCount() - 1;
        // The range is skipped when nothing is visible (-1) or when it is inverted; it stops
        // before the last adapter index, so the final item is never reported from here.
        if (firstPosition < 0 || firstPosition > lastPosition) return;

        // 范围 firstPosition 到 lastPosition
        for (int i = firstPosition; i <= Math.min(lastPosition, lastIndex - 1); i++) {
            // getData may return null and the data may be of any type; anything that is not a
            // MaterialBean is skipped and not recorded.
            FeedBean bean = adapter.getData(i);
            Object content = bean != null ? bean.getData() : null;
            if (content == null || !(content instanceof MaterialBean)) continue;

            MaterialBean materialBean = (MaterialBean) content;
            if (reportedIds.contains(materialBean.id)) continue;

            String width = String.valueOf(materialBean.getClassifyOne());
            String height = String.valueOf(materialBean.getClassifyTwo());
            String type = MaterialTypeMapper.INSTANCE.getType(materialBean);
            // The reported position is one less than the adapter index, so adapter index 3 is
            // reported as "2".
            int position = i - 1;

            FlowCardReporter.report(
                    width,
                    height,
                    "material",
                    type,
                    String.valueOf(position),
                    materialBean.getStrategy(),
                    "saved_page",
                    materialBean.getRecId()
            );
            // The id is recorded after the report call, so a report that throws leaves the card
            // eligible for the next pass.
            reportedIds.add(materialBean.id);
        }
    }

    /**
     * The name comes from the delegate interface's default implementation.
     */
    @Override
    @NonNull
    public String getPageName() {
        return FeedUpdateDelegate.DefaultImpls.getPageTitle(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac;
    }

    /**
     * Exposes the content list to the FeedUpdateDelegate side; the cast assumes rv_content is a
     * RecyclerView.
     */
    @Override
    @NonNull
    public RecyclerView recyclerView() {
        RecyclerView rvContent = (RecyclerView) findViewById(com.filter.camera.lite.R.id.rv_content);
        return rvContent;
    }

    @Override
    public void launchPage() {
        FeedUpdateDelegate.DefaultImpls.launchPage(this);
    }

    /**
     * Counterpart of showProgress; onBackPressed checks this same progress bar before anything
     * else.
     */
    @Override
    public void hideProgress() {
        ((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).hide();
    }
}
