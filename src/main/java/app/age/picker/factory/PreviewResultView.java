/*
 * A half-screen result panel that moves between preview, loading, retry, placeholder and
 * finished-result states by toggling visibility on one fixed set of inflated child views.
 * loadResult drives the main path: it posts a 500 ms switch to the loading state on mHandler, then
 * starts a Glide load whose callbacks cancel that post and show either the result or the retry
 * state. Clicks and load completion go to the ResultListener from getMListener, which is looked up
 * at event time and may be null. clearImage and release cancel the Glide request and every pending
 * handler post.
 */
package app.age.picker.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import norvenix.RetryLottieView;
import norvenix.ResultContainer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import app.analytics.event.AnalyticsEvents;
import app.ad.reward.RewardAdDailyCounter;
import app.ads.callbacks.ViewIds;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.WatermarkHelper;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.ResultEffectProvider;
import app.imaging.bitmap.DensityUtils;
import app.imaging.bitmap.VipTipsAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The lint suppression covers the missing standard (Context, AttributeSet) constructors; this
 * view's only constructor takes a function type, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class PreviewResultView extends BaseResultView {

    /**
     * Set once at construction. It is used both as the analytics style key and to choose between
     * the mode-1 layout and the split layout when a result arrives.
     */
    public final String functionType;

    /**
     * Bound to the main looper so the delayed loading switch runs on the UI thread. loadResult
     * posts to it, and the Glide callbacks, clearImage and release empty it with
     * removeCallbacksAndMessages(null), which drops every pending post, not only the loading
     * switch.
     */
    public Handler mHandler;

    /**
     * Rejects null arguments. It inflates the shared layout with this view as parent, so
     * findViewById can reach the children, then starts the loading animation and wires the click
     * handlers.
     */
    public PreviewResultView(Context context, String functionType) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        this.functionType = functionType;
        this.mHandler = new Handler(Looper.getMainLooper());
        // The layout must be inflated before any lookup below. Each lookup in this constructor is
        // null-checked, so a view missing from the layout is skipped instead of crashing.
        LayoutInflater.from(context).inflate(R.layout.general_result_view, this);

        ResultEffectProvider effectProvider = ServiceLocator.INSTANCE.getEffectProvider();
        // A null provider or a zero id leaves the view's current animation unchanged. Only a
        // non-zero id replaces it.
        int loadingRes = effectProvider != null ? effectProvider.getTitleResId() : 0;

        RetryLottieView loadingView = findViewById(ViewIds.half_screen_loading);
        if (loadingView != null) {
            // The assets folder is set before setAnimation and playAnimation, so it is already in
            // place when the animation loads.
            loadingView.setImageAssetsFolder("anim");
            if (loadingRes != 0) {
                loadingView.setAnimation(loadingRes);
            }
            loadingView.playAnimation();
        }

        TextView tvRetry = findViewById(ViewIds.tv_half_retry);
        if (tvRetry != null) {
            tvRetry.setOnClickListener(view -> {
                // The listener is read on each click rather than captured. A listener set after
                // construction is therefore used, and a cleared one makes the click do nothing.
                ResultListener listener = getMListener();
                if (listener != null) {
                    listener.onRetryClick();
                }
            });
        }

        LinearLayout llWatchVideo = findViewById(ViewIds.ll_watch_video);
        if (llWatchVideo != null) {
            llWatchVideo.setOnClickListener(view -> {
                ResultListener listener = getMListener();
                if (listener != null) {
                    listener.onWatchVideoClick();
                }
            });
        }

        LinearLayout llVipUnlock = findViewById(ViewIds.ll_vip_unlock);
        if (llVipUnlock != null) {
            llVipUnlock.setOnClickListener(view -> {
                ResultListener listener = getMListener();
                if (listener != null) {
                    listener.onVipUnlockClick();
                }
            });
        }

        ImageView ivOrigin = findViewById(ViewIds.iv_origin);
        if (ivOrigin != null) {
            ivOrigin.setOnClickListener(view -> {
                // Tapping the small original image only logs an analytics event with the page, the
                // element name and this view's style key. It changes no view state.
                AnalyticsEvents.logItemEventDefaults(
                        "fun_preview_page",
                        null,
                        "small_image",
                        null, null, null, null, null, null, null,
                        FusionConfig.INSTANCE.getStyleKey(getFunctionType()),
                        null, null, null, null, null, null, 130042, null);
            });
        }

        ImageView ivResult = findViewById(ViewIds.iv_result);
        if (ivResult != null) {
            ivResult.setOnClickListener(view -> {
                // Same event as the original image, differing only in the element name.
                AnalyticsEvents.logItemEventDefaults(
                        "fun_preview_page",
                        null,
                        "big_image",
                        null, null, null, null, null, null, null,
                        FusionConfig.INSTANCE.getStyleKey(getFunctionType()),
                        null, null, null, null, null, null, 130042, null);
            });
        }
    }

    public String getFunctionType() {
        return this.functionType;
    }

    public final Handler getMHandler() {
        return this.mHandler;
    }

    /**
     * Intrinsics throws on null. Posts already queued on the old handler are not removed by later
     * removeCallbacksAndMessages calls on the new one.
     */
    public final void setMHandler(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.mHandler = handler;
    }

    /**
     * 显示预览图，并显示奖励区域与 VIP 解锁按钮。
     */
    @Override
    public void showPreview(Bitmap previewBitmap) {
        // A null bitmap keeps whatever iv_pic already shows; the visibility changes below still
        // apply.
        if (previewBitmap != null) {
            ImageView ivPic = findViewById(ViewIds.iv_pic);
            if (ivPic != null) {
                ivPic.setImageBitmap(previewBitmap);
            }
        }
        // 显示 VIP 解锁按钮
        LinearLayout llVipUnlock = findViewById(ViewIds.ll_vip_unlock);
        if (llVipUnlock != null) {
            llVipUnlock.setVisibility(View.VISIBLE);
        }

        // Preview state: iv_pic, the VIP unlock row, the reward container and the reward title are
        // visible, and the result, retry and loading containers are hidden.
        ResultContainer rlResultContainer = findViewById(ViewIds.rl_result_container);
        if (rlResultContainer != null) {
            rlResultContainer.setVisibility(View.GONE);
        }
        ImageView ivPic = findViewById(ViewIds.iv_pic);
        if (ivPic != null) {
            ivPic.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlRetryContainer = findViewById(ViewIds.rl_half_screen_retry_container);
        if (rlRetryContainer != null) {
            rlRetryContainer.setVisibility(View.GONE);
        }
        ConstraintLayout clLoadingContainer = findViewById(ViewIds.cl_half_loading_container);
        if (clLoadingContainer != null) {
            clLoadingContainer.setVisibility(View.GONE);
        }
        RetryLottieView loading = findViewById(ViewIds.half_screen_loading);
        if (loading != null) {
            loading.playAnimation();
        }
        ConstraintLayout rewardContainer = findViewById(ViewIds.cl_reward_container);
        if (rewardContainer != null) {
            rewardContainer.setVisibility(View.VISIBLE);
        }

        // The tip animation starts only when FusionConfig says it should show. hideVipTips is
        // called first, so FusionConfig decides whether a later preview shows it again.
        if (FusionConfig.INSTANCE.shouldShowVipTips()) {
            FusionConfig.INSTANCE.hideVipTips();
            VipTipsAnimator.INSTANCE.start(findViewById(ViewIds.iv_vip_tips));
        }

        TextView tvTenTimesReward = findViewById(ViewIds.tv_ten_times_reward);
        if (tvTenTimesReward != null) {
            // The title is read from RewardAdDailyCounter each time the preview is shown, so it
            // reflects that counter's current value.
            tvTenTimesReward.setText(RewardAdDailyCounter.INSTANCE.getRewardTitle());
            tvTenTimesReward.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSave(boolean isFade) {
        // iv_pic is visible in the preview, loading, retry and placeholder states and in the
        // mode-1 result. In those states the host handles saving itself through onSaveClick.
        boolean showPic = false;
        ImageView ivPic = findViewById(ViewIds.iv_pic);
        if (ivPic != null) {
            showPic = ivPic.getVisibility() == View.VISIBLE;
        }
        if (showPic) {
            ResultListener listener = getMListener();
            if (listener != null) {
                listener.onSaveClick(isFade);
            }
            // Returning here means the watermark path below runs only when iv_pic is hidden, which
            // is the split result layout.
            return;
        }
        // A Kotlin one-argument function that WatermarkHelper calls with the saved paths. It
        // captures isFade, so the host gets back the same flag the save started with.
        final class WatermarkCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object paths) {
                // Unchecked cast: a non-List argument throws ClassCastException here, while
                // element types are not checked until used.
                handleResult((List<String>) paths);
                return Unit.INSTANCE;
            }
            public final void handleResult(List<String> paths) {
                // Intrinsics throws on a null path list before the listener is reached.
                Intrinsics.checkNotNullParameter(paths, "it");
                ResultListener listener = getMListener();
                if (listener != null) {
                    listener.onWatermarkReady(isFade, paths);
                }
            }
            WatermarkCallback() {
                super(1);
            }
        }

        ResultContainer resultContainer = findViewById(ViewIds.rl_result_container);
        ImageView ivWaterMark = findViewById(ViewIds.iv_water_mark);
        // Passes the result container, the watermark image view, the fade flag and the callback to
        // WatermarkHelper. The host hears back only through onWatermarkReady when the callback
        // runs.
        WatermarkHelper.INSTANCE.saveWatermarkToView(
                resultContainer,
                ivWaterMark,
                isFade,
                new WatermarkCallback()
        );
    }

    /**
     * Loads the image at resultPath. preview is restored on failure, result serves as the Glide
     * placeholder and the split-layout original thumbnail, and fusionModel becomes the
     * split-layout caption.
     */
    @Override
    public void loadResult(Bitmap preview, Bitmap result, String resultPath, String fusionModel) {
        // 500ms 后切换为加载状态；出图或失败时会移除该回调
        this.mHandler.postDelayed(() -> {
            // Loading state: iv_pic stays visible with the placeholder, the loading container
            // appears, and the reward and VIP unlock views are hidden. If Glide finishes first,
            // for example from the disk cache after 100 ms, this runnable is removed and the
            // loading state never appears.
            ResultContainer rlResultContainer = findViewById(ViewIds.rl_result_container);
            if (rlResultContainer != null) {
                rlResultContainer.setVisibility(View.GONE);
            }
            ImageView ivPic = findViewById(ViewIds.iv_pic);
            if (ivPic != null) {
                ivPic.setVisibility(View.VISIBLE);
            }
            RelativeLayout rlRetryContainer = findViewById(ViewIds.rl_half_screen_retry_container);
            if (rlRetryContainer != null) {
                rlRetryContainer.setVisibility(View.GONE);
            }
            ConstraintLayout clLoadingContainer = findViewById(ViewIds.cl_half_loading_container);
            if (clLoadingContainer != null) {
                clLoadingContainer.setVisibility(View.VISIBLE);
            }
            RetryLottieView loading = findViewById(ViewIds.half_screen_loading);
            if (loading != null) {
                loading.playAnimation();
            }
            ConstraintLayout rewardContainer = findViewById(ViewIds.cl_reward_container);
            if (rewardContainer != null) {
                rewardContainer.setVisibility(View.GONE);
            }
            LinearLayout llVipUnlock = findViewById(ViewIds.ll_vip_unlock);
            if (llVipUnlock != null) {
                llVipUnlock.setVisibility(View.GONE);
            }
        }, 500L);

        ImageView ivPic = findViewById(ViewIds.iv_pic);
        if (ivPic != null) {
            // The result bitmap, wrapped as a drawable, is the placeholder, so iv_pic shows it
            // while the file at resultPath loads. dontAnimate stops any transition from that
            // placeholder.
            RequestBuilder dontAnimate = Glide.with(this)
                    .load(resultPath)
                    .placeholder(new BitmapDrawable(ivPic.getResources(), result))
                    .skipMemoryCache(false)
                    .dontAnimate();
            // DiskCacheStrategy.ALL lets Glide cache both the source file data and the decoded,
            // transformed result on disk.
            RequestBuilder diskCacheStrategy = (RequestBuilder) dontAnimate.diskCacheStrategy(DiskCacheStrategy.ALL);
            diskCacheStrategy.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure the result is marked not ok, the pending loading switch is
                    // cancelled and the retry state is shown with preview. Returning false lets
                    // Glide continue its normal failure handling on the target.
                    PreviewResultView.this.setResultOk(false);
                    PreviewResultView.this.getMHandler().removeCallbacksAndMessages(null);
                    PreviewResultView.this.showRetry(preview);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // This callback returns true, so Glide does not set the drawable on iv_pic
                    // itself; each branch below places the drawable where it belongs.
                    PreviewResultView.this.setResultOk(true);
                    // 移除延时回调，避免覆盖当前设置的 RESULT 状态
                    PreviewResultView.this.getMHandler().removeCallbacksAndMessages(null);
                    // Mode 1 shows the loaded drawable in iv_pic. Any other return value uses the
                    // result container with iv_result, iv_origin and tv_result_desc.
                    if (FusionConfig.INSTANCE.isKnownMode(PreviewResultView.this.getFunctionType()) == 1) {
                        // 模式 1：只显示大图，隐藏 result 容器
                        ResultContainer resultContainer = PreviewResultView.this.findViewById(ViewIds.rl_result_container);
                        if (resultContainer != null) {
                            resultContainer.setVisibility(View.GONE);
                        }
                        ImageView ivPic = PreviewResultView.this.findViewById(ViewIds.iv_pic);
                        if (ivPic != null) {
                            ivPic.setVisibility(View.VISIBLE);
                        }
                        if (resource != null) {
                            ImageView ivPicInner = PreviewResultView.this.findViewById(ViewIds.iv_pic);
                            if (ivPicInner != null) {
                                ivPicInner.setImageDrawable(resource);
                            }
                        }
                    } else {
                        // In the split layout iv_pic is hidden but keeps the placeholder.
                        // iv_result gets the loaded drawable, iv_origin the result bitmap and
                        // tv_result_desc the fusionModel text, and each is skipped when its value
                        // is null.
                        ResultContainer resultContainer = PreviewResultView.this.findViewById(ViewIds.rl_result_container);
                        if (resultContainer != null) {
                            resultContainer.setVisibility(View.VISIBLE);
                        }
                        ImageView ivPic = PreviewResultView.this.findViewById(ViewIds.iv_pic);
                        if (ivPic != null) {
                            ivPic.setVisibility(View.GONE);
                        }
                        if (resource != null) {
                            ImageView ivResult = PreviewResultView.this.findViewById(ViewIds.iv_result);
                            if (ivResult != null) {
                                ivResult.setImageDrawable(resource);
                            }
                        }
                        if (result != null) {
                            ImageView ivOrigin = PreviewResultView.this.findViewById(ViewIds.iv_origin);
                            if (ivOrigin != null) {
                                ivOrigin.setImageBitmap(result);
                            }
                        }
                        if (fusionModel != null) {
                            TextView tvResultDesc = PreviewResultView.this.findViewById(ViewIds.tv_result_desc);
                            if (tvResultDesc != null) {
                                tvResultDesc.setText(fusionModel);
                            }
                        }
                    }
                    // Both branches end in the same final state: the retry, reward and loading
                    // containers and the VIP unlock row are hidden.
                    RelativeLayout rlRetryContainer = PreviewResultView.this.findViewById(ViewIds.rl_half_screen_retry_container);
                    if (rlRetryContainer != null) {
                        rlRetryContainer.setVisibility(View.GONE);
                    }
                    ConstraintLayout rewardContainer = PreviewResultView.this.findViewById(ViewIds.cl_reward_container);
                    if (rewardContainer != null) {
                        rewardContainer.setVisibility(View.GONE);
                    }
                    ConstraintLayout clLoadingContainer = PreviewResultView.this.findViewById(ViewIds.cl_half_loading_container);
                    if (clLoadingContainer != null) {
                        clLoadingContainer.setVisibility(View.GONE);
                    }
                    // 出图成功后隐藏 VIP 解锁区
                    LinearLayout llVipUnlock = PreviewResultView.this.findViewById(ViewIds.ll_vip_unlock);
                    if (llVipUnlock != null) {
                        llVipUnlock.setVisibility(View.GONE);
                    }
                    // Every state, including the delayed loading switch, restarts this animation.
                    RetryLottieView loading = PreviewResultView.this.findViewById(ViewIds.half_screen_loading);
                    if (loading != null) {
                        loading.playAnimation();
                    }
                    // The host is told only after the views have reached the result state.
                    ResultListener listener = PreviewResultView.this.getMListener();
                    if (listener != null) {
                        listener.onResultLoaded();
                    }
                    return true;
                }

            }).into(ivPic);
        }
    }

    @Override
    public void showRetry(Bitmap previewBitmap) {
        // Retry state: iv_pic shows preview when one is given, and among the toggled views only
        // iv_pic and the retry container are visible. The Glide failure callback also calls this.
        if (previewBitmap != null) {
            ImageView ivPic = findViewById(ViewIds.iv_pic);
            if (ivPic != null) {
                ivPic.setImageBitmap(previewBitmap);
            }
        }
        ResultContainer rlResultContainer = findViewById(ViewIds.rl_result_container);
        if (rlResultContainer != null) {
            rlResultContainer.setVisibility(View.GONE);
        }
        ImageView ivPic = findViewById(ViewIds.iv_pic);
        if (ivPic != null) {
            ivPic.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlRetryContainer = findViewById(ViewIds.rl_half_screen_retry_container);
        if (rlRetryContainer != null) {
            rlRetryContainer.setVisibility(View.VISIBLE);
        }
        ConstraintLayout clLoadingContainer = findViewById(ViewIds.cl_half_loading_container);
        if (clLoadingContainer != null) {
            clLoadingContainer.setVisibility(View.GONE);
        }
        RetryLottieView loading = findViewById(ViewIds.half_screen_loading);
        if (loading != null) {
            loading.playAnimation();
        }
        ConstraintLayout rewardContainer = findViewById(ViewIds.cl_reward_container);
        if (rewardContainer != null) {
            rewardContainer.setVisibility(View.GONE);
        }
        LinearLayout llVipUnlock = findViewById(ViewIds.ll_vip_unlock);
        if (llVipUnlock != null) {
            llVipUnlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearImage() {
        // Clearing iv_pic cancels any in-flight Glide load, so its listener does not fire.
        // Removing handler posts cancels the delayed loading switch.
        Glide.with(this).clear((ImageView) findViewById(ViewIds.iv_pic));
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showPlaceholder(Bitmap placeholder) {
        // Among the toggled views only iv_pic stays visible. A null placeholder keeps its current
        // image.
        if (placeholder != null) {
            ImageView ivPic = findViewById(ViewIds.iv_pic);
            if (ivPic != null) {
                ivPic.setImageBitmap(placeholder);
            }
        }
        ResultContainer rlResultContainer = findViewById(ViewIds.rl_result_container);
        if (rlResultContainer != null) {
            rlResultContainer.setVisibility(View.GONE);
        }
        ImageView ivPic = findViewById(ViewIds.iv_pic);
        if (ivPic != null) {
            ivPic.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlRetryContainer = findViewById(ViewIds.rl_half_screen_retry_container);
        if (rlRetryContainer != null) {
            rlRetryContainer.setVisibility(View.GONE);
        }
        ConstraintLayout clLoadingContainer = findViewById(ViewIds.cl_half_loading_container);
        if (clLoadingContainer != null) {
            clLoadingContainer.setVisibility(View.GONE);
        }
        RetryLottieView loading = findViewById(ViewIds.half_screen_loading);
        if (loading != null) {
            loading.playAnimation();
        }
        ConstraintLayout rewardContainer = findViewById(ViewIds.cl_reward_container);
        if (rewardContainer != null) {
            rewardContainer.setVisibility(View.GONE);
        }
        LinearLayout llVipUnlock = findViewById(ViewIds.ll_vip_unlock);
        if (llVipUnlock != null) {
            llVipUnlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeight(int height) {
        // Writes the height into this view's existing layout params. getLayoutParams() must be
        // non-null, so call this only after a parent has given the view params.
        super.setHeight(height);
        getLayoutParams().height = height;

        ViewGroup.LayoutParams resultParams = null;
        ResultContainer rlResultContainer = findViewById(ViewIds.rl_result_container);
        if (rlResultContainer != null) {
            resultParams = rlResultContainer.getLayoutParams();
        }
        if (resultParams != null) {
            // The multiplication happens before the division, so 3/4 is not truncated to zero. A
            // height of 800 gives a width of 600, and 801 gives 2403/4 = 600.
            resultParams.width = height * 3 / 4;
        }

        ViewGroup.LayoutParams originParams = null;
        FrameLayout flOriginContainer = findViewById(ViewIds.fl_origin_container);
        if (flOriginContainer != null) {
            originParams = flOriginContainer.getLayoutParams();
        }
        if (originParams != null) {
            // Scales the 120 dp size by height*3/4 and then divides by the display density. It
            // evaluates left to right before the final cast to int.
            originParams.width = (int) (DensityUtils.dp2px(getContext(), 120.0F) * height * 3 / 4 / DensityUtils.getDensity(getContext()));
        }
    }

    @Override
    public void release() {
        // Base cleanup runs first. Then the Glide load on iv_pic is cleared, any view Animation on
        // the tip view is removed, pending handler posts are dropped, and the listener is set to
        // null so the click handlers do nothing.
        super.release();
        Glide.with(this).clear((ImageView) findViewById(ViewIds.iv_pic));
        View ivVipTips = findViewById(ViewIds.iv_vip_tips);
        if(ivVipTips != null){
            ivVipTips.setAnimation(null);
        }
        this.mHandler.removeCallbacksAndMessages(null);
        setMListener(null);
    }
}
