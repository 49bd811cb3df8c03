/*
 * Abstract fragment base that reads its launch arguments, builds an original and an
 * effect-processed bitmap on a background thread, and reports the outcome to subclass hooks on the
 * UI thread. startPrepareTask sets taskRunning and runs prepareBitmaps, which loads the source
 * either by downloading imagePath with Glide or through the shared FusionConfig BitmapEffect keyed
 * by keyStr; handlePrepareResult then shows the result or backs out of the screen. Reward and
 * interstitial ads go through a lazily created AdLoader and InterstitialAdManager, whose callbacks
 * are forwarded to abstract methods. releaseResources tears all of this down, and the fragment's
 * own monitor together with taskRunning decides whether the background task or teardown disposes
 * of the bitmaps.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.core.impl.common.AdError2;

import ad.flow.nativead.AdLoader;
import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import ad.flow.nativead.RewardAd;

import app.ads.callbacks.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 卡通人脸融合基类
 */
abstract public class CartoonFaceFragment extends ScreenUtils {
    /**
     * Placement used by loadAd until updateRewardPlacement replaces it with one chosen from
     * extraType and isYounger.
     */
    public String rewardPlacement = "QUANODOR2_CARTOON_FACE_Reward_VC8";
    public String formSource;
    public String keyStr;
    public String extraType = "";
    public boolean extraFlag1;
    public boolean extraFlag2;
    public String extraIdentifier = "";
    public String imagePath = "";
    public boolean extraFlag3;
    public boolean hasCategory;
    public boolean exchangeGender;
    public int faceCount = 1;
    public String extraAge = "";
    public String ageIncrease = "0";
    public boolean isYounger;
    public Activity activity;

    public RewardAd rewardAd;
    public AdLoader adLoader;
    public InterstitialAdManager interstitialAdManager;
    public Bitmap originalBitmap;
    public Bitmap blurredBitmap;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; releaseResources drops
     * anything still queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a preparation started by startPrepareTask may still store bitmaps; once cleared,
     * a late background result recycles its bitmaps instead of storing them.
     */
    public AtomicBoolean taskRunning = new AtomicBoolean(false);

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stays null for a non-Activity context, and every method here that needs the activity
        // returns early in that case.
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        RewardAd rewarded = this.rewardAd;
        if (rewarded != null) rewarded.destroy();

        if (this.interstitialAdManager != null) {
            this.interstitialAdManager.setListener(null);
        }
        this.interstitialAdManager = null;

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // Cleared before taking the lock, so a background task that has not yet stored its bitmaps
        // will see false and recycle them itself.
        taskRunning.set(false);

        FusionConfig.INSTANCE.setBitmapEffect(null);
        FusionConfig.INSTANCE.setEffectHandler(null);

        // Same monitor as prepareBitmaps: the bitmaps are either already stored and recycled here,
        // or never stored at all.
        synchronized (this) {
            if (originalBitmap != null) {
                originalBitmap.recycle();
            }
            originalBitmap = null;

            if (blurredBitmap != null) {
                blurredBitmap.recycle();
            }
            blurredBitmap = null;
        }

        activity = null;
    }

    public final void updateRewardPlacement() {
        // Call this before loadAd when the ad should use the placement FusionConfig picks for the
        // current type.
        this.rewardPlacement = FusionConfig.INSTANCE.getResultRewardId(this.extraType, isYounger);
        FusionConfig.INSTANCE.getFusionThreshold(this.extraType);
        FusionConfig.INSTANCE.isKnownMode(this.extraType);
    }

    public final void loadAd() {
        Activity act = activity;
        if (act == null) return;
        // An existing loader is reused, so repeated calls attach to the same instance; otherwise a
        // new one is created and stored.
        AdLoader loader = adLoader != null ? adLoader : new AdLoader();
        setAdLoader(loader);
        loader.attach(act, new AdLoader.AdListener() {
            @Override
            public void onAdImpression() {
                onAdImpressed();
            }

            @Override
            public void onAdClicked() {
                CartoonFaceFragment.this.onAdClicked();
            }

            @Override
            public void onClosed() {
                CartoonFaceFragment.this.onAdClosed();
            }

            @Override
            public void onFailed(AdError2 error) {
                CartoonFaceFragment.this.onAdFailed();
            }
        });
        loader.loadAndShow(rewardPlacement);
    }

    public final boolean isUiReady() {
        // Both must hold; a null activity counts as gone.
        return !isActivityGone() && isFragmentAlive();
    }

    public final boolean isActivityGone() {
        Activity act = activity;
        if (act == null) return true;
        return act.isFinishing() || act.isDestroyed();
    }

    public final void startPrepareTask() {
        Activity act = activity;
        if (act == null) return;
        // Set before the background work starts so prepareBitmaps is allowed to store its results.
        taskRunning.set(true);
        // prepareBitmaps runs on a Bolts background thread, then onPrepareResult runs on the UI
        // thread executor.
        Task.callInBackground(() -> prepareBitmaps(CartoonFaceFragment.this, act))
                .continueWith(task -> onPrepareResult(CartoonFaceFragment.this, task), Task.UI_THREAD_EXECUTOR);
    }

    // region 通用逻辑

    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            formSource = bundle.getString("form_source");
            keyStr = bundle.getString("key_str");
            extraType = bundle.getString("extra_type");
            // getString returns null for a missing key, so extraType, extraIdentifier and
            // imagePath are normalized to empty strings.
            if (extraType == null) extraType = "";
            extraFlag1 = bundle.getBoolean("extra_arg1");
            extraFlag2 = bundle.getBoolean("extra_arg2");
            extraIdentifier = bundle.getString("extra_id");
            if (extraIdentifier == null) extraIdentifier = "";
            imagePath = bundle.getString("image_path");
            if (imagePath == null) imagePath = "";
            extraFlag3 = bundle.getBoolean("extra_arg3");
            hasCategory = bundle.getBoolean("hasCate");
            exchangeGender = bundle.getBoolean("exchange_gender");
            // When keys are missing, faceCount falls back to 1, extraAge to "", ageIncrease to
            // "0", and the booleans to false.
            faceCount = bundle.getInt("face_count", 1);
            extraAge = bundle.getString("extra_age", "");
            ageIncrease = bundle.getString("extra_increase", "0");
            isYounger = bundle.getBoolean("is_younger");
        }
    }

    public abstract boolean interceptBackPress(boolean canExit);

    public abstract void onFusionSuccess();

    public abstract void onAdClosed();

    public abstract void onAdFailed();

    public abstract void onAdImpressed();

    public abstract void onAdClicked();

    public final void setAdLoader(AdLoader loader) {
        adLoader = loader;
    }

    public final AdLoader getAdLoader() {
        return adLoader;
    }

    public static final Unit onPrepareResult(CartoonFaceFragment fragment, Task task) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Boolean produced by prepareBitmaps is unboxed here; a null task result throws
        // instead.
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "it.result");
        fragment.handlePrepareResult(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }

    public static final Boolean prepareBitmaps(CartoonFaceFragment fragment, Activity activity) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$act");
        try {
            Bitmap temp;
            Bitmap original;
            // 服务器图片
            if (fragment.extraFlag3) {
                // Glide's get blocks until the image has loaded, which is why this path only runs
                // on the background thread; the download is then scaled by ChangeFaceApi.
                temp = fragment.downloadBitmap();
                ChangeFaceApi changeFaceApi = ChangeFaceApi.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(temp, "temp");
                original = changeFaceApi.scaleBitmap(temp);
            } else {
                BitmapEffect source = FusionConfig.INSTANCE.getBitmapEffect();
                // With no BitmapEffect configured, original stays null and the method ends up
                // returning false.
                original = source == null ? null : source.loadBitmap(activity, fragment.keyStr);
            }

            BitmapEffect source;
            source = FusionConfig.INSTANCE.getBitmapEffect();
            // The effect is applied with argument 25 to the original, which may be null; a missing
            // BitmapEffect leaves blurred null as well.
            Bitmap blurred = source == null ? null : source.applyEffect(activity, original, 25);
            synchronized (fragment) {
                if (!fragment.taskRunning.get()) {
                    if (original != null) original.recycle();
                    // The identity check avoids recycling the same Bitmap twice when the effect
                    // hands back its input.
                    if (blurred != null && blurred != original) blurred.recycle();
                    return false;
                }
                fragment.originalBitmap = original;
                fragment.blurredBitmap = blurred;
            }
            // Example: an original loaded while no BitmapEffect is configured gives a null blurred
            // bitmap, so this returns false even though originalBitmap is stored.
            return original != null && blurred != null;
        } catch (Exception ignored) {
            // Any exception, including a failed download, becomes false, which handlePrepareResult
            // turns into a back press.
            return false;
        }
    }

    public final Bitmap downloadBitmap() throws InterruptedException, ExecutionException {
        return Glide.with(this).asBitmap().load(imagePath).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    }

    public final void handlePrepareResult(boolean success) {
        // A result that arrives after the activity is finishing or the fragment is gone is dropped
        // without touching the UI.
        if (!isUiReady()) return;
        if (success) {
            if (blurredBitmap != null) {
                showResult(blurredBitmap);
            }
            onFusionSuccess();
        } else {
            if (activity != null) {
                // On failure the screen backs out through the activity's back handling.
                activity.onBackPressed();
            }
        }
    }

    public abstract void showResult(Bitmap blurredBitmap);

    public final void showInterstitialAd(int timeoutSeconds) {
        if (!isUiReady()) return;
        Activity act = activity;
        if (act == null) return;
        // The timeout is passed through unchanged, and nothing happens unless the UI is ready.
        ad.flow.nativead.InterstitialPreloader.init(act, timeoutSeconds);
    }

    /**
     * The manager is created on first use and reused after that; releaseResources nulls it, so the
     * next call builds a new one.
     */
    public final void showProgressDialog(int resId) {
        Activity act = activity;
        if (act == null) {
            return;
        }

        (interstitialAdManager = interstitialAdManager != null ? interstitialAdManager : new InterstitialAdManager())
                .showAd(act, resId, false);
    }

    // endregion

}
