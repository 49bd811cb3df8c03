/*
 * Abstract fragment base that combines ad loading and display with preparing a blurred copy of the
 * input image for its subclasses. readArguments fills the source fields that startBlur reads, and
 * loadConfig derives the ad settings that showAd uses, so each must run before the method that
 * depends on it. startBlur decodes and blurs on a background thread, then returns to the UI thread
 * to call the abstract hooks or, on failure, set resultCode to -1 and go back. releaseResources
 * destroys the reward ad, detaches and drops the interstitial manager, and clears pending
 * main-thread work.
 */
package app.camera.core.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import bolts.Task;

import norvenix.CameraActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.core.impl.common.AdError2;
import app.feature.page.core.Dispatcher;
import app.belvanix.steps.CropCallback;
import app.belvanix.steps.ImageResult;
import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FusionConfig;
import app.sticker.edit.StickerEffects;
import ad.flow.nativead.AdLoader;
import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import app.ads.callbacks.ScreenUtils;
import app.ads.callbacks.WatermarkHelper;

public abstract class BaseAdFragment extends ScreenUtils {
  public CameraActivity act;
  public RewardAd adView;
  public String adPosId = "QUANODOR2_GROW_OLD_Reward_VC8";
  public String pageType = "";
  public int policy;
  public int sv;
  /**
   * Main-looper handler; releaseResources removes all of its pending callbacks and messages.
   */
  public Handler mHandle = new Handler(Looper.getMainLooper());
  public String extra;
  public String formSource;
  public String scale;
  public Bitmap tempBitmap;
  public String pos;
  public boolean isNew;
  public boolean erase;
  public Bitmap blur_bitmap;
  public long start;
  public boolean adClosed;
  public long lastReqTime;
  /**
   * Reset to false by releaseResources.
   */
  public AtomicBoolean isFs = new AtomicBoolean(false);
  public InterstitialAdManager fullScreenAdManager;
  public AdLoader nativeAdLoader;
  public String inputImagePath = "";
  public boolean isDecoderAdapter;
  public boolean hasCate;
  public boolean exchangeGender;
  public int faceCount = 1;
  public int resultCode;

  public BaseAdFragment() {}

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Stays null when the host is not a CameraActivity, and every ad, blur and export method then
    // returns early or yields an empty result.
    act = context instanceof CameraActivity ? (CameraActivity) context : null;
  }

  @Override public void releaseResources() {
    super.releaseResources();
    if (adView != null) {
      adView.destroy();
    }
    if (fullScreenAdManager != null) {
      fullScreenAdManager.setListener(null);
    }
    fullScreenAdManager = null;
    // Passing null removes every queued runnable and message, so none of them runs after release.
    mHandle.removeCallbacksAndMessages(null);
    isFs.set(false);
  }

  public final boolean isActivityGone() {
    return act == null || act.isFinishing() || act.isDestroyed();
  }

  public final boolean isAlive() {
    return !isActivityGone() && isFragmentAlive();
  }

  public final void loadFullScreenAd(int gender) {
    if (act == null) return;
    // Created lazily and reused across calls until releaseResources sets it back to null.
    if (fullScreenAdManager == null) {
      fullScreenAdManager = new InterstitialAdManager();
    }
    fullScreenAdManager.load(gender, false, false);
  }

  public final void loadNativeAd() {
    if (act == null) return;
    if (nativeAdLoader == null) {
      nativeAdLoader = new AdLoader();
    }
    // Each ad event is forwarded to the matching abstract hook; the AdError2 from onFailed is
    // dropped.
    nativeAdLoader.attach(act, new AdLoader.AdListener() {
      @Override
      public void onAdImpression() {
        BaseAdFragment.this.onAdImpressed();
      }

      @Override
      public void onAdClicked() {
        BaseAdFragment.this.onAdClicked();
      }

      @Override
      public void onClosed() {
        BaseAdFragment.this.onAdClosed();
      }

      @Override
      public void onFailed(AdError2 adError) {
        BaseAdFragment.this.onAdFailed();
      }
    });
    // 设置广告位id
    nativeAdLoader.loadAndShow(adPosId);
  }

  public final void startBlur() {
    CameraActivity activity = act;
    if (activity == null) return;
    Task.callInBackground(() -> {
      try {
        // Two sources: the Glide branch loads inputImagePath at original size and blocks on get(),
        // which is acceptable here on the background thread; the other branch waits on the Future
        // that Dispatcher holds under the key scale.
        if (isDecoderAdapter) {
          // change-face
          Bitmap temp = Glide.with(this)
              .asBitmap()
              .load(inputImagePath)
              .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .get();
          tempBitmap = ChangeFaceApi.INSTANCE.scaleBitmap(temp);
        } else {
          // decode by data adapter
          Future<ImageResult> future = Dispatcher.getInstance()
              .pending.get(scale);
          ImageResult result = future == null ? null : future.get();

          byte[] imageData = result == null ? null : result.getData();
          CropCallback decoder = result == null ? null : result.getProcessor();
          // Boolean.TRUE.equals treats a null decoder or a null canSkipCrop answer as false, so
          // those cases fall through to decodeBytes. If there are no bytes, tempBitmap keeps
          // whatever value it held before.
          if (Boolean.TRUE.equals(decoder == null ? null : decoder.canSkipCrop())) {
            tempBitmap = decoder.decodeBitmap(imageData);
          } else if (imageData != null) {
            tempBitmap = BitmapUtil.decodeBytes(imageData, DensityUtils.getScreenWidth(activity),
                DensityUtils.getScreenHeight(activity), true);
          }
        }

        // Blur radius 25 is applied to whichever bitmap the branch above produced.
        blur_bitmap = StickerEffects.blurBitmap(activity, tempBitmap, 25);
        return tempBitmap != null && blur_bitmap != null;
      } catch (Exception e) {
        return false;
      }
    }).continueWith(it -> {
      // The result arrives later on the UI thread, so the fragment may already be gone; in that
      // case neither success nor failure is handled.
      if (isAlive()) {
        if (it.getResult()) {
          if (blur_bitmap != null) onBitmapReady(blur_bitmap);
          onBlurSuccess();
        } else {
          resultCode = -1;
          activity.onBackPressed();
        }
      }
      return null;
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final void loadConfig() {
    // All three values derive from extra, so readArguments must have run first.
    adPosId = FusionConfig.INSTANCE.getResultRewardId(extra, false);
    sv = FusionConfig.INSTANCE.getFusionThreshold(extra);
    policy = FusionConfig.INSTANCE.isKnownMode(extra);
  }

  public final void showAd(FrameLayout mAdContainer) {
    if (!isAlive()) return;
    if (act == null) return;
    // The reward ad is built once with the current sv; later calls only make the container visible
    // again. Its failure callback sets adClosed.
    if (adView == null) {
      adView = new RewardAd(act, sv, AdKeys.getPlacementName(sv), RewardAd.AdStyle.LARGE, mAdContainer);

      // 设置激励广告关闭监听
      adView.setOnFailed(() -> adClosed = true);
    }
    mAdContainer.setVisibility(View.VISIBLE);
  }

  public abstract void onAdClosed();

  public abstract void onBitmapReady(Bitmap bitmap);

  public abstract void onBlurSuccess();

  public abstract void onAdImpressed();

  public abstract void onAdClicked();

  public abstract void onAdFailed();

  public void readArguments() {
    Bundle arg = getArguments();
    if (arg != null) {
      formSource = arg.getString("form_source");
      scale = arg.getString("key_str");
      extra = arg.getString("extra_type");
      isNew = arg.getBoolean("extra_arg1");
      erase = arg.getBoolean("extra_arg2");
      pageType = arg.getString("extra_id", "");
      inputImagePath = arg.getString("image_path", "");
      isDecoderAdapter = arg.getBoolean("extra_arg3");
      hasCate = arg.getBoolean("hasCate");
      exchangeGender = arg.getBoolean("exchange_gender");
      // face_count is read only for the multi-face mode; every other mode uses 1.
      faceCount = "multi_face_fusion".equals(extra) ? arg.getInt("face_count") : 1;
    }
  }

  public final String getExtra(String def) {
    return extra != null ? extra : def;
  }

  public final List<String> exportImages(Bitmap origin, Bitmap waterMark) {
    return act == null ? new ArrayList<>() : WatermarkHelper.INSTANCE.saveWithWatermarks(act, origin, waterMark);
  }

  public final void showInterstitial(int entry) {
    if (!isAlive()) return;
    if (act == null) return;
    // Uses a fresh manager rather than fullScreenAdManager, so the ad loaded by loadFullScreenAd
    // is not the one shown here.
    new InterstitialAdManager().showAd(act, entry, false);
  }
}
