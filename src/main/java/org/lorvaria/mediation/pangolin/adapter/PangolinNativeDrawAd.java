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

import adsdk.mediation.core.ad.AdSize;
import adsdk.mediation.core.ad.AdStyle;
import adsdk.mediation.core.ad.AppContextHolder;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import adsdk.mediation.core.ads.crawler.AdvertiserCrawler;
import adsdk.mediation.core.ads.nativead.AdListener;
import adsdk.mediation.core.ads.nativead.AdLoader;
import ads.nativead.loader.KeyConstants;
import adsdk.mediation.core.ads.nativead.LoadingState;
import ads.nativead.loader.NativeAdHolder;
import adsdk.mediation.core.ads.nativead.TemplateFeedPresenter;
import app.data.config.ConfigInfo;
import adsdk.mediation.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.ReportEvent;
import adsdk.mediation.core.stats.SourceType;
import adsdk.mediation.core.stats.support.ResolveAdData;
import app.image.loader.ImageLoader;
import adsdk.mediation.core.util.ErrorMessages;
import ads.sourcing.core.support.AdTextUtil;

import app.common.util.StringDecoder;

/**
 * 穿山甲的自渲染广告
 */
@SuppressLint("LongLogTag")
public class PangolinNativeDrawAd extends BaseCustomNetWork<LoadingState, AdListener> {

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
  public void loadAd(final Context context, final LoadingState nativeRequestParameter,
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
        AdError2 error = new AdError2(AdResultType.UNKNOWN_ERROR.code, AdResultType.UNKNOWN_ERROR.desc);
        customEventListener.onFailed(error, null);
      }

    });

  }

  public static class PangoLinNativeDrawLoader extends AdLoader<List<TTDrawFeedAd>> {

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
    public PangoLinNativeDrawLoader(Context context, LoadingState requestParameter,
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
            AdResultType.INVALID_PARAMETER.desc);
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
            AdResultType.INVALID_PARAMETER.desc);
        fail(error, error.message);
        return;
      }

      if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
        TTAdManagerHolder.getDisplayMetrics(mContext);
        if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
          TTAdManagerHolder.widthPixels = AdSize.rootView.getWidth();
          TTAdManagerHolder.heightPixels = AdSize.rootView.getHeight();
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
              ErrorMessages.format(sourceTypeTag,
                  new StringBuilder(StringDecoder.decode("")).append(errorCode)
                      .append(StringDecoder.decode("")).append(message)
                      .append(StringDecoder.decode("")).toString()));
        }

        @Override
        public void onDrawFeedAdLoad(List<TTDrawFeedAd> feedAds) {
          if (feedAds.get(0) == null) {
            AdError2 error = new AdError2(AdResultType.EMPTY_RESULT.code,
                AdResultType.EMPTY_RESULT.desc);
            fail(error, ErrorMessages.format(sourceTypeTag,
                new StringBuilder(StringDecoder.decode("")).append(error.message)
                    .append(StringDecoder.decode("")).append(error.desc)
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
    public TemplateFeedPresenter<List<TTDrawFeedAd>> onHulkAdSucceed(
        List<TTDrawFeedAd> feedAds) {
      mPangoLinStaticNativeAd = new PangoLinStaticNativeAd(mContext, this, feedAds);
      return mPangoLinStaticNativeAd;
    }


    @Override
    public void onHulkAdDestroy() {
      mPangoLinStaticNativeAd.onDestroy();
    }


    public static class PangoLinStaticNativeAd extends TemplateFeedPresenter<List<TTDrawFeedAd>> {

      public List<TTDrawFeedAd> ttDrawFeedAds;
      public Context mContext;

      public PangoLinStaticNativeAd(Context context,
          AdLoader<List<TTDrawFeedAd>> adLoaderIm, List<TTDrawFeedAd> nativeAd) {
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
            event.init(mBaseAdParameter, mBaseAdParameter.getAdType(),
                SourceType.DOWNLOAD_FINISH);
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
            event.init(mBaseAdParameter, mBaseAdParameter.getInstallType(),
                SourceType.INSTALLED);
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
              StringDecoder.decode("") + holder.actionView);
          Log.d(TAG,
              StringDecoder.decode("") + holder.ctaView);
          Log.d(TAG,
              StringDecoder.decode("") + holder.titleView);
          Log.d(TAG,
              StringDecoder.decode("") + holder.iconView);
          Log.d(TAG, StringDecoder.decode("")
              + holder.adLayout);
          Log.d(TAG, StringDecoder.decode("")
              + holder.adLayout);
        }

        if (mBaseAdParameter != null && ConfigInfo.getInstance(mContext).getTypes()
            .contains(mBaseAdParameter.adType)) {

          if (holder.iconView != null
              && ConfigInfo.getInstance(mContext).getStyles().contains(KeyConstants.icon)) {
            ctaViews.add(holder.iconView);
          }
          if (holder.titleView != null & ConfigInfo.getInstance(mContext).getStyles()
              .contains(KeyConstants.title)) {
            ctaViews.add(holder.titleView);
          }
          if (holder.descView != null & ConfigInfo.getInstance(mContext).getStyles()
              .contains(KeyConstants.desc)) {
            ctaViews.add(holder.descView);
          }
          boolean notNull = holder.actionView != null;
          if (ConfigInfo.getInstance(mContext).getStyles()
              .contains(KeyConstants.action) & notNull) {
            ctaViews.add(holder.actionView);
          }
        } else {
          if (holder.actionView != null) {
            ctaViews.add(holder.actionView);
          } else {
            ctaViews.add(holder.ctaView);
          }
        }
        if (clickViews != null && clickViews.size() > 0) {
          ctaViews.addAll(clickViews);
        }
        return ctaViews;
      }

      @NonNull @Override
      public AdvertiserCrawler<?> getAdvertiserCrawler() {
        return new AdvertiserCrawlers.TTDrawFeedAdCrawler(() -> Optional.fromNullable(ttDrawFeedAds.get(0)));
      }

      @Override
      public void setContentNative(List<TTDrawFeedAd> ads) {
        if (ads != null && ads.size() > 0) {
          TTDrawFeedAd ttDrawFeedAd = ads.get(0);

          AppContextHolder contextHolder = AppContextHolder.DEFAULT;
          switch (ttDrawFeedAd.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
              contextHolder = AppContextHolder.CTA_TYPE;
              break;
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
              contextHolder = AppContextHolder.IMAGE_TYPE;
              break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
              contextHolder = AppContextHolder.ICON_TYPE;
          }
          AdNativeRequest build = new AdNativeRequest(this, mBaseAdParameter);
          build.setTitle(false);
          build.setIcon(true);
          build.setImage(true);
          build.setStyle(contextHolder);
          build.setCta(ttDrawFeedAd.getButtonText());
          build.setIconUrl(TTAdManagerHolder.getImageUrlOrEmpty(ttDrawFeedAd.getIcon()));
          build.setImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(
              TTAdManagerHolder.getOrNull(ttDrawFeedAd.getImageList(), 0)));
          build.setAppName(ttDrawFeedAd.getTitle());
          build.setDesc(ttDrawFeedAd.getDescription());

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
            ResolveAdData data = getResolveAdData();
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
            ResolveAdData data = getResolveAdData();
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
            ResolveAdData data = getResolveAdData();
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
          if (nativeAdHolder.pauseIcon != null) {
            ttFeedAd.setCanInterruptVideoPlay(true);
            ttFeedAd.setPauseIcon(nativeAdHolder.pauseIcon, nativeAdHolder.pauseIconSize);
          }
        } catch (Exception e) {
        }

        if (nativeAdHolder.ctaView == null || nativeAdHolder.adLayout == null) {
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
            ImageLoader.load(mContext, getIconImageUrl(), nativeAdHolder.iconView);
          }
        }

        if (nativeAdHolder.logoView != null && ttFeedAd.getAdLogo() != null) {
          FrameLayout.LayoutParams logoLayoutParams =
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          logoLayoutParams.gravity = Gravity.RIGHT;
          ImageView imageView = new ImageView(mContext);
          imageView.setLayoutParams(logoLayoutParams);
          imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          imageView.setImageBitmap(ttFeedAd.getAdLogo());
          nativeAdHolder.logoView.removeAllViews();
          nativeAdHolder.logoView.addView(imageView);
        }

        if (nativeAdHolder.adLayout != null) {
          nativeAdHolder.adLayout.removeAllViews();
          View adView = ttFeedAd.getAdView();
          if (adView != null && adView.getParent() == null) {
            if (!nativeAdHolder.fullScreen && TTAdManagerHolder.heightPixels > 0
                && TTAdManagerHolder.widthPixels > 0
                && nativeAdHolder.adLayout.getHeight() > 0) {
              double adRatio = (double) TTAdManagerHolder.heightPixels / TTAdManagerHolder.widthPixels;
              if (adRatio > 0) {
                FrameLayout frameLayout = new FrameLayout(mContext);
                FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams((int) (nativeAdHolder.adLayout.getHeight() / adRatio),
                        nativeAdHolder.adLayout.getHeight());
                layoutParams.gravity = Gravity.CENTER;
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.addView(adView);
                nativeAdHolder.adLayout.addView(frameLayout);
                nativeAdHolder.adLayout.setBackgroundColor(
                    mContext.getResources().getColor(android.R.color.black));
              } else {
                nativeAdHolder.adLayout.addView(adView);
              }
            } else {
              nativeAdHolder.adLayout.addView(adView);
            }
          }
        }
        final List<View> clickViewList = new ArrayList<>();
        clickViewList.add(nativeAdHolder.adLayout);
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

        if (nativeAdHolder.descView != null) {
          final String description = ttFeedAd.getDescription();
          if (nativeAdHolder.descView != null && description != null) {
            nativeAdHolder.descView.setText(description);
          }
        }

        if (nativeAdHolder.actionView != null) {
          final String actionText = ttFeedAd.getButtonText();
          if (nativeAdHolder.actionView != null && nativeAdHolder.actionView != null) {
            if (TextUtils.isEmpty(actionText)) {
              nativeAdHolder.actionView.setText(StringDecoder.decode(""));
            } else {
              nativeAdHolder.actionView.setText(actionText);
            }
            AdTextUtil.showText(mContext,
                nativeAdHolder.actionView, mBaseAdParameter.adType, mBaseAdParameter.sourceType,
                ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
          }

          if (nativeAdHolder.ctaView != null) {
            if (clickViewList.size() == 0) {
              clickViewList.add(nativeAdHolder.ctaView);
            }
            ttFeedAd.registerViewForInteraction(nativeAdHolder.ctaView, clickViewList,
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
