package org.lorvaria.mediation.pangolin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.pangolin.AdvertiserCrawlers;
import org.lorvaria.mediation.pangolin.PangolinInitializer;
import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import ad.mediation.core.model.AdStyle;
import ads.sdk.core.model.AdAction;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.nativead.loader.KeyConstants;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.config.SettingsManager;
import app.data.config.ConfigInfo;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.ReportEvent;
import ads.bidding.bundle.AdDownloadStep;
import app.image.loader.ImageLoader;
import app.cache.data.util.MessageFormatter;
import ads.sourcing.core.support.AdTextUtil;

import app.common.util.StringDecoder;

/**
 * 穿山甲的自渲染广告
 */
@SuppressLint("LongLogTag")
public class PangolinNativeDrawAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

  public static final String TAG = StringDecoder.decode("");
  public PangoLinNativeDrawLoader mPangoLinNativeDrawLoader;
  public static final boolean DEBUG = false;

  @Override
  public void destroy() {
    if (mPangoLinNativeDrawLoader != null) {
      mPangoLinNativeDrawLoader.destroy();
    }
  }

  @Override
  public String getSourceParseTag() {
    return StringDecoder.decode("");
  }

  @Override
  public String getSourceTag() {
    return StringDecoder.decode("");
  }

  @Override
  public void init(Context context) {
    super.init(context);
    InitializerRegistry.get(PangolinInitializer.class).init(context);
  }

  @Override
  public boolean isSupport() {
    try {
      Class<?> aClass = Class.forName(StringDecoder.decode(""));
      if (aClass != null) {
        return true;
      }
    } catch (Throwable ignored) {
    }
    return false;
  }

  @Override
  public void loadAd(final Context context, final NativeAdFields nativeRequestParameter,
      final AdListener customEventListener) {
    InitializerRegistry.get(PangolinInitializer.class).initialize(context, new SdkInitializer.InitListener() {
      @Override
      public void onSuccess() {
        mPangoLinNativeDrawLoader =
            new PangoLinNativeDrawLoader(context, nativeRequestParameter, customEventListener,
                getSourceParseTag());
        mPangoLinNativeDrawLoader.load();
      }

      @Override
      public void onFailure() {
        AdError2 error = new AdError2(AdResultType.UNKNOWN_ERROR.code, AdResultType.UNKNOWN_ERROR.message);
        customEventListener.onAdError(error, null);
      }

    });

  }

  public static class PangoLinNativeDrawLoader extends BaseNativeAdLoader<List<TTDrawFeedAd>> {

    public Context mContext;
    @Nullable
    public final String sourceTypeTag;
    public TTAdNative mTTAdNative;
    public PangoLinStaticNativeAd mPangoLinStaticNativeAd;


    /**
     *
     * @param context 上下文
     * @param requestParameter 加载的广告位
     * @param adListener 监听
     * @param sourceTypeTag 广告源标签
     */
    public PangoLinNativeDrawLoader(Context context, NativeAdFields requestParameter,
        AdListener adListener, @Nullable String sourceTypeTag) {
      super(context, requestParameter, adListener);
      mContext = context;
      this.sourceTypeTag = sourceTypeTag;
    }


    @Override
    public void onHulkAdLoad() {
      mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
      if (TextUtils.isEmpty(placementId)) {
        AdError2 error = new AdError2(AdResultType.INVALID_PARAMETER.code,
            AdResultType.INVALID_PARAMETER.message);
        fail(error, error.message);
      } else {
        loadNativeDrawAd(placementId);
      }
    }


    /**
     * 加载 drawfeed 广告
     */
    private void loadNativeDrawAd(String codeId) {
      if (mAdSize == null) {
        AdError2 error = new AdError2(AdResultType.INVALID_PARAMETER.code,
            AdResultType.INVALID_PARAMETER.message);
        fail(error, error.message);
        return;
      }

      if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
        TTAdManagerHolder.getDisplayMetrics(mContext);
        WeakReference<Activity> activityRef = ActivityStack.getInstance().getActivity();
        if ((TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0)
            && activityRef != null && activityRef.get() != null) {
          TTAdManagerHolder.widthPixels = activityRef.get().getWindow().getDecorView().getWidth();
          TTAdManagerHolder.heightPixels = activityRef.get().getWindow().getDecorView().getHeight();
        }
      }

      AdSlot adSlot =
          new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(isSupportDeepLink)
              .setImageAcceptedSize(TTAdManagerHolder.widthPixels, TTAdManagerHolder.heightPixels)
              .setAdCount(mAdCount)
              .build();
      mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
        @Override
        public void onError(int errorCode, String message) {
          fail(TTAdManagerHolder.getErrorCode(errorCode, message),
              MessageFormatter.format(sourceTypeTag,
                  new StringBuilder(StringDecoder.decode("")).append(errorCode)
                      .append(StringDecoder.decode("")).append(message)
                      .append(StringDecoder.decode("")).toString()));
        }

        @Override
        public void onDrawFeedAdLoad(List<TTDrawFeedAd> feedAds) {
          if (feedAds == null || feedAds.isEmpty() || feedAds.get(0) == null) {
            AdError2 error = new AdError2(AdResultType.EMPTY_RESULT.code,
                AdResultType.EMPTY_RESULT.message);
            fail(error, MessageFormatter.format(sourceTypeTag,
                new StringBuilder(StringDecoder.decode("")).append(error.message)
                    .append(StringDecoder.decode("")).append(error.code)
                    .append(StringDecoder.decode("")).toString()));
          } else {
            succeed(feedAds);
          }
        }

      });

    }

    @Override
    public AdStyle onHulkAdStyle() {
      return AdStyle.DEFAULT;
    }

    @Override
    public boolean onHulkAdError(AdError2 error) {
      return false;
    }


    @Override
    public BaseNativeAd<List<TTDrawFeedAd>> onHulkAdSucceed(
        List<TTDrawFeedAd> feedAds) {
      mPangoLinStaticNativeAd = new PangoLinStaticNativeAd(mContext, this, feedAds);
      return mPangoLinStaticNativeAd;
    }


    @Override
    public void onHulkAdDestroy() {
      mPangoLinStaticNativeAd.onDestroy();
    }


    public static class PangoLinStaticNativeAd extends BaseNativeAd<List<TTDrawFeedAd>> {

      public List<TTDrawFeedAd> ttDrawFeedAds;
      public Context mContext;

      public PangoLinStaticNativeAd(Context context,
          BaseNativeAdLoader<List<TTDrawFeedAd>> adLoaderIm, List<TTDrawFeedAd> nativeAd) {
        super(context, adLoaderIm, nativeAd);
        this.ttDrawFeedAds = nativeAd;
        this.mContext = context;
      }

      public final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        boolean isDownloadFinish = false;

        @Override
        public void onIdle() {
        }

        @SuppressLint("SetTextI18n") @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
            String appName) {

        }

        @SuppressLint("SetTextI18n") @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
            String appName) {

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
            String appName) {

        }

        boolean isInstall = false;

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
          if (isDownloadFinish) {
            return;
          }
          isDownloadFinish = true;
          notifyDownloadEnd(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);
          if (mBaseAdParameter != null) {
            mBaseAdParameter.downloadFinishTime = SystemClock.elapsedRealtime();
            ReportEvent event = new ReportEvent();
            event.withParams(mBaseAdParameter, mBaseAdParameter.getDownloadFinishDuration(),
                AdDownloadStep.DOWNLOAD_FINISHED);
            EventDispatcher.dispatch(event);
          }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
          if (isInstall) {
            return;
          }
          isInstall = true;
          notifyInstalled(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);
          if (mBaseAdParameter != null) {
            mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
            ReportEvent event = new ReportEvent();
            event.withParams(mBaseAdParameter, mBaseAdParameter.getInstallDuration(),
                AdDownloadStep.INSTALLED);
            EventDispatcher.dispatch(event);
          }
        }
      };

      private void bindDislikeAction(TTDrawFeedAd ad) {
        WeakReference<Activity> activityWeakReference =
            ActivityStack.getInstance().getActivity();
        if (activityWeakReference == null || activityWeakReference.get() == null) {
          return;
        }
        TTAdDislike ttAdDislike = ad.getDislikeDialog(activityWeakReference.get());
        if (ttAdDislike != null) {
          ttAdDislike.setDislikeInteractionCallback(
              new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                  dislikeSelected(i, s);
                }

                @Override
                public void onCancel() {
                  dislikeCancel();
                }
              });
        }

        if (ttAdDislike != null) {
          ttAdDislike.showDislikeDialog();
        }
      }

      private List<View> setCTAViews(NativeAdHolder holder, List<View> clickViews) {

        final List<View> ctaViews = new ArrayList<>();
        if (holder != null) {
          Log.d(TAG,
              StringDecoder.decode("") + holder.ctaView);
          Log.d(TAG,
              StringDecoder.decode("") + holder.containerView);
          Log.d(TAG,
              StringDecoder.decode("") + holder.titleView);
          Log.d(TAG,
              StringDecoder.decode("") + holder.iconView);
          Log.d(TAG, StringDecoder.decode("")
              + holder.mediaView);
          Log.d(TAG, StringDecoder.decode("")
              + holder.mediaView);
        }

        if (mBaseAdParameter != null && SettingsManager.getInstance(mContext).getViewConfig()
            .contains(mBaseAdParameter.adType)) {

          if (holder.iconView != null
              && SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keyThird)) {
            ctaViews.add(holder.iconView);
          }
          if (holder.titleView != null & SettingsManager.getInstance(mContext).getKeyConfig()
              .contains(KeyConstants.keyFourth)) {
            ctaViews.add(holder.titleView);
          }
          if (holder.bodyView != null & SettingsManager.getInstance(mContext).getKeyConfig()
              .contains(KeyConstants.keyFifth)) {
            ctaViews.add(holder.bodyView);
          }
          boolean notNull = holder.ctaView != null;
          if (SettingsManager.getInstance(mContext).getKeyConfig()
              .contains(KeyConstants.keySixth) & notNull) {
            ctaViews.add(holder.ctaView);
          }
        } else {
          if (holder.ctaView != null) {
            ctaViews.add(holder.ctaView);
          } else {
            ctaViews.add(holder.containerView);
          }
        }
        if (clickViews != null && clickViews.size() > 0) {
          ctaViews.addAll(clickViews);
        }
        return ctaViews;
      }

      @NonNull @Override
      public AdCrawler<?> getAdvertiserCrawler() {
        return new AdvertiserCrawlers.TTDrawFeedAdCrawler(() -> Optional.fromNullable(ttDrawFeedAds.get(0)));
      }

      @Override
      public void setContentNative(List<TTDrawFeedAd> ads) {
        if (ads != null && ads.size() > 0) {
          TTDrawFeedAd ttDrawFeedAd = ads.get(0);

          AdAction contextHolder = AdAction.NONE;
          switch (ttDrawFeedAd.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
              contextHolder = AdAction.DOWNLOAD;
              break;
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
              contextHolder = AdAction.VIEW;
              break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
              contextHolder = AdAction.DIAL;
          }
          BaseNativeAd.Builder build = new BaseNativeAd.Builder(this, mBaseAdParameter);
          build.withBanner(false);
          build.withNative(true);
          build.withPangolinAd(true);
          build.withAdAction(contextHolder);
          build.withCallToAction(ttDrawFeedAd.getButtonText());
          build.withIconImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(ttDrawFeedAd.getIcon()));
          build.withMainImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(
              TTAdManagerHolder.getOrNull(ttDrawFeedAd.getImageList(), 0)));
          build.withTitle(ttDrawFeedAd.getTitle());
          build.withText(ttDrawFeedAd.getDescription());

          build.build();

        }
      }

      @NonNull @Override public Optional<String> getAppIconUrl() {
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {

          TTDrawFeedAd ttDrawFeedAd = ttDrawFeedAds.get(0);
          if (ttDrawFeedAd == null) {
            return Optional.absent();
          }
          if (ttDrawFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ConfigInfo data = getResolveAdData();
            if (data != null) {
              return Optional.fromNullable(data.iconUrl);
            }
          }
        }
        return Optional.absent();
      }

      @Override public int getInteractionType() {
        return Iterables.tryFind(MoreObjects.firstNonNull(ttDrawFeedAds, Collections.emptyList()),
            Predicates.and(Predicates.notNull(), Predicates.alwaysTrue())).transform(new Function<TTDrawFeedAd, Integer>() {
          @Override
          public Integer apply(TTDrawFeedAd ttFeedAd) {
            if (ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
              return 1;
            }
            return PangoLinStaticNativeAd.super.getInteractionType();
          }
        }).or(super.getInteractionType());
      }

      @NonNull @Override public Optional<String> getAppName() {
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {

          TTDrawFeedAd ttDrawFeedAd = ttDrawFeedAds.get(0);
          if (ttDrawFeedAd == null) {
            return Optional.absent();
          }
          if (ttDrawFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ConfigInfo data = getResolveAdData();
            if (data != null) {
              return Optional.fromNullable(data.appName);
            }
          }
        }
        return Optional.absent();
      }

      @NonNull @Override public Optional<String> getAppPackageName() {
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {

          TTDrawFeedAd ttdrawfeedad = ttDrawFeedAds.get(0);
          if (ttdrawfeedad == null) {
            return Optional.absent();
          }
          if (ttdrawfeedad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ConfigInfo data = getResolveAdData();
            if (data != null) {
              return Optional.fromNullable(data.packageName);
            }
          }
        }
        return Optional.absent();
      }

      @Override
      public void onDestroy() {
      }


      @Override public void onPrepare(final NativeAdHolder nativeAdHolder,
          @Nullable List<View> clickViews) {
        notifyCallShowAd();
        if (ttDrawFeedAds == null || ttDrawFeedAds.size() <= 0) {
          return;
        }
        final TTDrawFeedAd ttFeedAd = ttDrawFeedAds.get(0);
        if (ttFeedAd == null) {
          return;
        }
        try {
          if (nativeAdHolder.bitmap != null) {
            ttFeedAd.setCanInterruptVideoPlay(true);
            ttFeedAd.setPauseIcon(nativeAdHolder.bitmap, nativeAdHolder.timeout);
          }
        } catch (Exception e) {
        }

        if (nativeAdHolder.containerView == null || nativeAdHolder.mediaView == null) {
          return;
        }

        WeakReference<Activity> activityWeakReference =
            ActivityStack.getInstance().getActivity();
        if (activityWeakReference != null && activityWeakReference.get() != null) {
          ttFeedAd.setActivityForDownloadApp(activityWeakReference.get());
        }

        if (ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
          ttFeedAd.setDownloadListener(mDownloadListener);
        }

        if (nativeAdHolder.iconView != null && !TextUtils.isEmpty(
            getIconImageUrl())) {
          TTImage image = ttFeedAd.getIcon();
          if (image != null && image.isValid()) {
            ImageLoader.loadImage(mContext, getIconImageUrl(), nativeAdHolder.iconView);
          }
        }

        if (nativeAdHolder.overlayLayout != null && ttFeedAd.getAdLogo() != null) {
          FrameLayout.LayoutParams logoLayoutParams =
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          logoLayoutParams.gravity = Gravity.RIGHT;
          ImageView imageView = new ImageView(mContext);
          imageView.setLayoutParams(logoLayoutParams);
          imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          imageView.setImageBitmap(ttFeedAd.getAdLogo());
          nativeAdHolder.overlayLayout.removeAllViews();
          nativeAdHolder.overlayLayout.addView(imageView);
        }

        if (nativeAdHolder.mediaView != null) {
          nativeAdHolder.mediaView.removeAllViews();
          View adView = ttFeedAd.getAdView();
          if (adView != null && adView.getParent() == null) {
            if (!nativeAdHolder.fullHeight && TTAdManagerHolder.heightPixels > 0
                && TTAdManagerHolder.widthPixels > 0
                && nativeAdHolder.mediaView.getHeight() > 0) {
              double adRatio = (double) TTAdManagerHolder.heightPixels / TTAdManagerHolder.widthPixels;
              if (adRatio > 0) {
                FrameLayout frameLayout = new FrameLayout(mContext);
                FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams((int) (nativeAdHolder.mediaView.getHeight() / adRatio),
                        nativeAdHolder.mediaView.getHeight());
                layoutParams.gravity = Gravity.CENTER;
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.addView(adView);
                nativeAdHolder.mediaView.addView(frameLayout);
                nativeAdHolder.mediaView.setBackgroundColor(
                    mContext.getResources().getColor(android.R.color.black));
              } else {
                nativeAdHolder.mediaView.addView(adView);
              }
            } else {
              nativeAdHolder.mediaView.addView(adView);
            }
          }
        }
        final List<View> clickViewList = new ArrayList<>();
        clickViewList.add(nativeAdHolder.mediaView);
        if (clickViews != null) {
          clickViewList.addAll(clickViews);
        }

        final List<View> creativeViewList = new ArrayList<>();
        creativeViewList.addAll(setCTAViews(nativeAdHolder, clickViews));

        if (nativeAdHolder.titleView != null) {
          final String title = ttFeedAd.getTitle();
          if (nativeAdHolder.titleView != null && title != null) {
            nativeAdHolder.titleView.setText(title);
          }
        }

        if (nativeAdHolder.bodyView != null) {
          final String description = ttFeedAd.getDescription();
          if (nativeAdHolder.bodyView != null && description != null) {
            nativeAdHolder.bodyView.setText(description);
          }
        }

        if (nativeAdHolder.ctaView != null) {
          final String actionText = ttFeedAd.getButtonText();
          if (nativeAdHolder.ctaView != null && nativeAdHolder.ctaView != null) {
            if (TextUtils.isEmpty(actionText)) {
              nativeAdHolder.ctaView.setText(StringDecoder.decode(""));
            } else {
              nativeAdHolder.ctaView.setText(actionText);
            }
            AdTextUtil.showText(mContext,
                nativeAdHolder.ctaView, mBaseAdParameter.adType, mBaseAdParameter.sourceType,
                ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
          }
        }

          if (nativeAdHolder.containerView != null) {
            if (clickViewList.size() == 0) {
              clickViewList.add(nativeAdHolder.containerView);
            }
            ttFeedAd.registerViewForInteraction(nativeAdHolder.containerView, clickViewList,
                creativeViewList, new TTNativeAd.AdInteractionListener() {
                  @Override
                  public void onAdShow(TTNativeAd arg0) {
                    notifyAdImpressed();
                  }

                  @Override
                  public void onAdCreativeClick(View view, TTNativeAd ad) {
                    notifyAdClicked();
                  }

                  @Override
                  public void onAdClicked(View view, TTNativeAd ad) {
                    notifyAdClicked();
                  }
                });
          }
      }

      @Override public void showDislikeDialog() {
        TTDrawFeedAd ttFeedAd = null;
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {
          ttFeedAd = ttDrawFeedAds.get(0);
        }
        if (ttFeedAd == null) {
          return;
        }
        bindDislikeAction(ttFeedAd);
      }


    }

  }
}
