/*
 * A full-screen loading view that shows a large reward ad. The constructor reads the ad threshold
 * for the function type and stores the type in FusionConfig. It then inflates the layout, posts a
 * task that sizes the top space, and creates a RewardAd in the ad container; the ad's load
 * callback sets ready. updateTopSpace picks the top height by whether ads are on and the ad has
 * loaded. release removes the posted task and any pending messages and destroys the ad, leaving
 * both fields null.
 */
package app.age.picker.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.res.drawables.AdTotalControl;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import app.ads.callbacks.FusionConfig;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ViewIds;
import app.ads.callbacks.WatermarkHelper;
import app.context.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class RewardAdLoadingView extends BaseLoadingView {
    public final String functionType;
    public final int threshold;
    public final Handler handler;
    public Runnable topSpaceRunnable;
    // Set only by markReady, when the ad reports that it has loaded.
    public boolean ready;
    public RewardAd adLoader;

    public final String getFunctionType() {
        return this.functionType;
    }

    public RewardAdLoadingView(Context context, String functionType) {
        // Mask 6 makes the base constructor use null attrs and style 0.
        super(context, null, 0, 6, null);
        this.functionType = functionType;
        this.threshold = FusionConfig.INSTANCE.getFusionThreshold(functionType);
        // This changes state in a shared singleton, so creating a new instance changes the
        // function type for every other user of FusionConfig.
        FusionConfig.INSTANCE.setFunctionType(this.functionType);
        this.handler = new Handler(Looper.getMainLooper());
        LayoutInflater.from(context).inflate(R.layout.general_full_screen_loading_view, this);
        // The runnable is kept in a field so that release can remove this same instance.
        this.topSpaceRunnable = () -> updateTopSpace(this);
        View topSpace = this.findViewById(ViewIds.v_full_screen_top_space);
        if (topSpace != null) {
            // The posted task runs after the constructor has returned, so adLoader is already set
            // when it runs, and the height depends on whether that ad has loaded by then.
            topSpace.post(this.topSpaceRunnable);
        }

        if (this.adLoader == null) {
            int adThreshold = this.threshold;
            // The same threshold picks both the ad tier and its placement name.
            RewardAd loader = new RewardAd(
                    AppContextHolder.getContext(),
                    adThreshold,
                    AdKeys.getPlacementName(adThreshold),
                    RewardAd.AdStyle.LARGE,
                    (FrameLayout) this.findViewById(ViewIds.fl_ad_container));
            loader.setAdLoadListener(() -> markReady(this));
            this.adLoader = loader;
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void release() {
        View topSpace = this.findViewById(ViewIds.v_full_screen_top_space);
        if (topSpace != null) {
            // This must come before the field is set to null at the next step; otherwise
            // removeCallbacks would be given null and the posted task could still run.
            topSpace.removeCallbacks(this.topSpaceRunnable);
        }

        this.topSpaceRunnable = null;
        this.handler.removeCallbacksAndMessages(null);
        RewardAd loader = this.adLoader;
        if (loader != null) {
            loader.destroy();
        }

        this.adLoader = null;
    }

    // Sets the top space height from WatermarkHelper. The space is counted as having no ad unless
    // ads are enabled and adLoader reports that it has loaded.
    public static final void updateTopSpace(RewardAdLoadingView loadingView) {
        View topSpace = loadingView.findViewById(ViewIds.v_full_screen_top_space);
        ViewGroup.LayoutParams params;
        if (topSpace == null) {
            params = null;
        } else {
            params = topSpace.getLayoutParams();
        }

        if (params != null) {
            WatermarkHelper helper = WatermarkHelper.INSTANCE;
            Context context = AppContextHolder.getContext();
            boolean withoutAd;
            if (AdTotalControl.isAdEnabled()) {
                RewardAd loader = loadingView.adLoader;
                // If adLoader is null this gives null, and areEqual(null, TRUE) is false, so a
                // missing loader counts the same as an ad that has not loaded.
                Boolean loaded = loader != null ? Boolean.valueOf(loader.isLoaded()) : null;
                if (Intrinsics.areEqual(loaded, Boolean.TRUE)) {
                    withoutAd = false;
                } else {
                    withoutAd = true;
                }
            } else {
                withoutAd = true;
            }

            // The height is written into the existing layout params object in place.
            params.height = helper.calculateTopHeight(context, withoutAd);
        }

    }

    // Runs from the ad load listener. It only sets the flag and does not size the top space again.
    public static final void markReady(RewardAdLoadingView loadingView) {
        loadingView.ready = true;
    }
}
