/*
 * Plugs the Kwad SDK's draw-video ads into the mediation framework's native-ad pipeline. loadAd
 * waits for the shared KwadInitializer to report the SDK ready, then builds a
 * KwadStaticDrawVideoAd loader and starts it; if initialization fails, the listener gets
 * INIT_FAILED instead. The loader asks the SDK for a single draw ad, records its eCPM on
 * mLoadAdBase and passes it to succeed, and onHulkAdSucceed wraps the ad in KwadStaticNative.
 * KwadStaticNative provides bidding eCPM and advertiser crawling, and in onPrepare puts the SDK's
 * draw view into the holder's container and forwards click and show events.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.core.impl.common.AdError2;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import app.common.util.StringDecoder;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ad.mediation.core.model.AdStyle;
import app.ads.core.init.InitializerRegistry;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;

public class KwadDrawNativeVideoAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

      public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxKRMLThsMFQNPMDsIDlw6LAU=");
      public static final boolean DEBUG = false;

      /**
       * Holds the loader from the latest successful loadAd. It stays null until initialization
       * succeeds, and each successful call replaces it.
       */
      public KwadStaticDrawVideoAd kwadStaticDrawVideoAd;

      @Override
      public String getSourceParseTag() {
            // This tag is handed to the loader as sourceTypeTag and becomes the prefix of every
            // failure message it formats.
            return StringDecoder.decode("Ch1d");
      }

      @Override
      public String getSourceTag() {
            return StringDecoder.decode("Ch0=");
      }

      @Override
      public void init(Context context) {
            super.init(context);
            InitializerRegistry.get(KwadInitializer.class).init(context);
      }

      @Override
      public boolean isSupport() {
            // Checks for an SDK class by reflection. Catching Throwable rather than Exception also
            // turns linkage errors into false when the SDK library is absent.
            try {
                  Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
                  return true;
            } catch (Throwable e) {
                  return false;
            }
      }

      @Override
      public void loadAd(Context context, NativeAdFields nativeRequestParameter, AdListener customEventListener) {

            // Loading starts only inside onSuccess. The callbacks capture the context, request
            // fields and listener, so they must stay valid until the initializer responds.
            InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {

                  @Override
                  public void onSuccess() {
                        kwadStaticDrawVideoAd = new KwadStaticDrawVideoAd(context, nativeRequestParameter, customEventListener, getSourceParseTag());
                        kwadStaticDrawVideoAd.load();
                  }

                  @Override
                  public void onFailure() {
                        AdError2 adError = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                        // No loader is built on this path, so kwadStaticDrawVideoAd keeps whatever
                        // value it had before.
                        customEventListener.onAdError(adError, null);
                  }
            });

      }

      @Override
      public void destroy() {

      }

      public static class KwadStaticNative extends BaseNativeAd<KsDrawAd> {

            /**
             * The supplier reads ksDrawAd when bidding asks, not when this field is set. Field
             * initializers run before the constructor body assigns ksDrawAd, so an eager read
             * would always see null; a null ad comes out as an absent Optional.
             */
            public final KwadAdBidding bidding = KwadAdBidding.ofKsDrawAd(() -> Optional.fromNullable(this.ksDrawAd));

            public Context mContext;
            public KsDrawAd ksDrawAd;

            public KwadStaticNative(Context context, BaseNativeAdLoader nativeAdInfo, @Nullable KsDrawAd bean) {
                  super(context, nativeAdInfo, bean);

                  mContext = context;
                  ksDrawAd = bean;
            }

            @NonNull
            @Override
            public AdCrawler<?> getAdvertiserCrawler() {
                  // Each call builds a new crawler over a supplier, so it sees the current
                  // ksDrawAd rather than a copy taken earlier.
                  return new AdvertiserCrawlers.KsDrawAdCrawler(() -> Optional.fromNullable(ksDrawAd));
            }

            @Override
            public boolean isBiddingSupported() {
                  return true;
            }

            @NonNull
            @Override
            public Optional<Integer> getBiddingECPM() {
                  return bidding.eCPM();
            }

            @Override
            public void onDestroy() {
                  ksDrawAd.setAdInteractionListener(null);
            }

            @Override
            public void onReceive(@NonNull AdEventReceiver.Candidates message) {
                  // Auction candidates go to the shared bidding helper together with this ad.
                  bidding.processBiddingResult(message, this);
            }

            @Override
            public void showDislikeDialog() {

            }

            @Override
            public void setContentNative(@Nullable KsDrawAd ad) {
                  // The ad argument is not read here; the builder is set up from mBaseAdParameter
                  // and flagged as native, not banner.
                  BaseNativeAd.Builder helper = new BaseNativeAd.Builder(this, mBaseAdParameter);
                  helper.withBanner(false);
                  helper.withNative(true);
                  helper.build();
            }

            @Override
            public void onPrepare(NativeAdHolder viewHolder, @Nullable List<View> clickViewList) {
                  // This is reported before the null check, so the show call is signalled even
                  // when no ad is present.
                  notifyCallShowAd();

                  if (ksDrawAd == null) {
                        return;
                  }

                  // Only clicks and impressions are forwarded to the framework; the SDK's video
                  // playback callbacks do nothing.
                  ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                              notifyAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                              notifyAdImpressed();
                        }

                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayPause() {
                        }

                        @Override
                        public void onVideoPlayResume() {
                        }

                        @Override
                        public void onVideoPlayEnd() {
                        }

                        @Override
                        public void onVideoPlayError() {

                        }
                  });

                  View view = ksDrawAd.getDrawView(mContext);
                  if (view != null) {
                        // A view can have only one parent, and addView below throws if it is still
                        // attached, for example when prepare runs again. Note that this clears
                        // every child of the old parent, not just this view.
                        if (view.getParent() != null) {
                              ViewGroup viewGroup = (ViewGroup) view.getParent();
                              viewGroup.removeAllViews();
                        }

                        ViewGroup adContainerView = viewHolder.containerView;
                        if (adContainerView != null) {

                              // Clearing first leaves the ad view as the only child. If the
                              // container is null the view is never shown, even though the
                              // listener is already set.
                              adContainerView.removeAllViews();
                              adContainerView.addView(view);
                        }
                  }
            }
      }

      public static class KwadStaticDrawVideoAd extends BaseNativeAdLoader<KsDrawAd> {

            @Nullable
            public final String sourceTypeTag;

            public KwadStaticDrawVideoAd(Context context, NativeAdFields parameter, AdListener customEventNative, @Nullable String sourceTypeTag) {
                  super(context, parameter, customEventNative);

                  this.sourceTypeTag = sourceTypeTag;
            }

            @Override
            public void onHulkAdLoad() {
                  // The try covers both building the scene and starting the load, so a synchronous
                  // failure in either one ends up in the catch below.
                  try {
                        // placementId must parse as a decimal long; a non-numeric id throws
                        // NumberFormatException, which the catch below reports as a failed load.
                        KsScene scene = new KsScene.Builder(Long.valueOf(placementId)).adNum(1).build();
                        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                              @Override
                              public void onError(int code, String msg) {
                                    // SDK codes are mapped to framework errors through Converts.
                                    // The detail string is the tag followed by the raw code and
                                    // message, with short decoded separators around them.
                                    AdError2 error = Converts.convertErrorCode(code, msg);
                                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + code + StringDecoder.decode("TQ==") + msg + StringDecoder.decode("SA==")));
                              }

                              @Override
                              public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {

                                    // A null or empty list counts as no fill. Only the first entry
                                    // is used, which fits the scene asking for one ad with
                                    // adNum(1).
                                    if (adList != null && adList.size() > 0) {
                                          KsDrawAd ksDrawAd = adList.get(0);

                                          // Without mLoadAdBase the eCPM is not recorded, but the
                                          // ad is still delivered.
                                          if (mLoadAdBase != null) {
                                                mLoadAdBase.ecpm = ksDrawAd.getECPM();
                                          }
                                          succeed(ksDrawAd);
                                    } else {
                                          AdError2 error = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                                          fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + error.code + StringDecoder.decode("TQ==") + error.message + StringDecoder.decode("SA==")));
                                    }
                              }
                        });

                  } catch (Exception e) {
                        // Any exception, whether a bad placement id or an SDK error, is reported
                        // as NO_AD, with the exception's string form as the detail.
                        AdError2 error = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                        fail(error, MessageFormatter.format(sourceTypeTag, String.valueOf(e)));
                  }
            }

            @Override
            public void onHulkAdDestroy() {

            }

            @Override
            public AdStyle onHulkAdStyle() {
                  return AdStyle.DRAW;
            }

            @Override
            public boolean onHulkAdError(AdError2 adError) {
                  return false;
            }

            @Override
            public BaseNativeAd<KsDrawAd> onHulkAdSucceed(KsDrawAd netAdEntity) {
                  // This loader is passed as the wrapper's nativeAdInfo, linking the shown ad back
                  // to the request that produced it.
                  return new KwadStaticNative(mContext, this, netAdEntity);
            }
      }
}
