/*
 * Connects a feed-ad SDK to the mediation core as a custom network that delivers express-style
 * native ads. loadAd first asks the registered initializer to set up the SDK. If that fails, the
 * listener gets INIT_FAILED and no loader is built; if it succeeds, a KwadNativeExpressAdLoader is
 * built and loaded. The loader's onHulkAdLoad hook parses the placement id as a long and requests
 * one feed ad. onHulkAdSucceed wraps the returned ad in KwadStaticNativeExpressAd, which puts the
 * SDK's ready-made feed view into the holder's container, forwards click, show and dislike events,
 * and answers bidding queries.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import ads.nativead.loader.AdListener;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.sourcing.core.ordering.AdEventReceiver;
import ad.mediation.core.model.AdStyle;
import app.ads.core.init.InitializerRegistry;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class KwadNativeExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

    public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxIwAeUCMIJBJJJwgSGXgx");

    public static final boolean DEBUG = false;

    public KwadNativeAd.KwadStaticNativeAd kwadStaticNativeAd;

    /**
     * Holds one KsFeedAd for its display lifetime; onDestroy clears both mFeedAd and mContext.
     */
    public static class KwadStaticNativeExpressAd extends BaseNativeAd<KsFeedAd> {
        public final KwadAdBidding bidding;
        public KsFeedAd mFeedAd;
        public Context mContext;

        public KwadStaticNativeExpressAd(Context context, BaseNativeAdLoader<KsFeedAd> adLoader, @Nullable KsFeedAd ksNativeAd) {
            super(context, adLoader, ksNativeAd);
            mFeedAd = ksNativeAd;
            mContext = context;
            // The supplier reads mFeedAd each time it is called, not once here, so after onDestroy
            // the bidding helper sees an absent ad rather than a stale one.
            bidding = KwadAdBidding.ofKsFeedAd(() -> Optional.fromNullable(mFeedAd));
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on every call, and it also reads mFeedAd lazily through a
            // supplier.
            return new AdvertiserCrawlers.KsFeedAdCrawler(() -> Optional.fromNullable(mFeedAd));
        }

        @Override
        public void showDislikeDialog() {
        }

        @Override
        public void onPrepare(NativeAdHolder NativeHolder, @Nullable List<View> clickableViews) {
            // The show call is reported before any null check, so it is counted even when the
            // holder, ad, container or feed view is missing and nothing ends up displayed.
            notifyCallShowAd();
            if (NativeHolder == null) {
                return;
            }
            if (mFeedAd == null) {
                return;
            }

            if (NativeHolder.containerView == null) {
                return;
            }
            // The view is built by the SDK from the stored context; if it is null the container is
            // left untouched.
            View nativeView = mFeedAd.getFeedView(mContext);
            if (nativeView == null) {
                return;
            }
            // The SDK's dislike callback is treated as a dismissal; the two download-dialog
            // callbacks are ignored.
            mFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onAdShow() {
                    notifyAdImpressed();
                }

                @Override
                public void onDislikeClicked() {
                    notifyAdDismissed();
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }
            });
            // Hide the first child and drop a previously attached view before showing the feed view
            if (NativeHolder.containerView.getChildAt(0) != null) {
                NativeHolder.containerView.getChildAt(0).setVisibility(View.GONE);
            }
            // Only index 1 is cleared: once a previous prepare has hidden child 0 and appended its
            // feed view after it, that view sits in this slot.
            if (NativeHolder.containerView.getChildAt(1) != null) {
                NativeHolder.containerView.removeViewAt(1);
            }
            if (NativeHolder.containerView.getVisibility() != View.VISIBLE) {
                NativeHolder.containerView.setVisibility(View.VISIBLE);
            }
            try {
                // Android's addView throws IllegalStateException for a view that already has a
                // parent, and the SDK may return a view still attached from an earlier prepare, so
                // it is detached first.
                ViewGroup nativeParent = (ViewGroup)nativeView.getParent();
                if (nativeParent != null) {
                    nativeParent.removeView(nativeView);
                }
                NativeHolder.containerView.removeView(nativeView);
                // The feed view keeps its own wrap-content size and is centred in the container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                NativeHolder.containerView.addView(nativeView, layoutParams);
            } catch (Exception e) {
            }
        }

        @Override
        public void onDestroy() {
            // After this, onPrepare returns early and the bidding helper and crawler see an absent
            // ad.
            mFeedAd = null;
            mContext = null;
        }

        @Override
        public void setContentNative(@Nullable KsFeedAd KSNativeAd) {
            // A null ad leaves the builder unused, so no style is applied.
            if (KSNativeAd == null) {
                return;
            }

            // A missing style falls back to AdStyle.DEFAULT.
            final AdStyle mode = mBaseAdParameter.adStyleType == null ? AdStyle.DEFAULT : mBaseAdParameter.adStyleType;
            final BaseNativeAd.Builder helper = new BaseNativeAd.Builder(this, mBaseAdParameter);
            helper.withBanner(false);
            helper.withNative(true);
            helper.withStyle(mode);
            helper.build();
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            // The eCPM comes from the bidding helper, which reads the current mFeedAd.
            return bidding.eCPM();
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates result) {
            // The auction outcome is passed to the bidding helper together with this ad instance.
            bidding.processBiddingResult(result, this);
        }

        @Override
        public long getExpiredTime() {
            // 30 × 60 × 1000 ms = 1,800,000 ms, so the ad expires thirty minutes after the base
            // class's reference time.
            return 30 * 60 * DateUtils.SECOND_IN_MILLIS;
        }
    }

    public static class KwadNativeExpressAdLoader extends BaseNativeAdLoader<KsFeedAd> {
        /**
         * Used as the first argument to MessageFormatter when building error text; loadAd passes
         * getSourceParseTag().
         */
        @Nullable
        public final String sourceTypeTag;

        public KwadNativeExpressAdLoader(Context context, NativeAdFields adParameter, AdListener loadAdEventExtListener, @Nullable String sourceTypeTag) {
            super(context, adParameter, loadAdEventExtListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        private void loadNativeAd() {
            // A null or empty placement fails with PLACEMENT_ID_INVALID before any parse is tried.
            if (TextUtils.isEmpty(placementId)) {
                AdResultType resultType = AdResultType.PLACEMENT_ID_INVALID;
                AdError2 adError2 = new AdError2(resultType.code, resultType.message);
                fail(adError2, adError2.code);
                return;
            }
            long mAppPosId;
            try {
                // A non-numeric id, or one outside the long range, throws and fails with the same
                // PLACEMENT_ID_INVALID result as an empty one.
                mAppPosId = Long.parseLong(placementId);
            } catch (Exception e) {
                AdResultType resultType = AdResultType.PLACEMENT_ID_INVALID;
                AdError2 adError2 = new AdError2(resultType.code, resultType.message);
                fail(adError2, adError2.code);
                return;
            }
            // Only one ad is requested, and only the first entry of the result is used below.
            KsScene ksScene = new KsScene.Builder(mAppPosId).adNum(1).build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(ksScene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int KSCode, String message) {
                    // The SDK code is mapped to a mediation error by Converts, while the raw code
                    // and message are kept in the formatted text, prefixed with the source tag.
                    fail(Converts.convertErrorCode(KSCode, message), MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + KSCode+ StringDecoder.decode("TQ==") + message + StringDecoder.decode("SA==")));
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                    // A null or empty list counts as no fill and is reported as NO_AD_LOADED with
                    // the same message layout as SDK errors.
                    if (adList == null || adList.isEmpty()) {
                        AdResultType resultType = AdResultType.NO_AD_LOADED;
                        AdError2 adError2 = new AdError2(resultType.code, resultType.message);
                        fail(adError2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==")+ adError2.code+ StringDecoder.decode("TQ==") + adError2.message+ StringDecoder.decode("SA==")));
                        return;
                    }
                    // The first ad's eCPM is copied onto mLoadAdBase before succeed, and only when
                    // that object exists.
                    if (mLoadAdBase != null) {
                        mLoadAdBase.ecpm = adList.get(0).getECPM();
                    }
                    succeed(adList.get(0));
                }

            });
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            loadNativeAd();
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            // Marks every ad from this loader as express style.
            return AdStyle.EXPRESS;
        }

        @Override
        public BaseNativeAd<KsFeedAd> onHulkAdSucceed(KsFeedAd KSNativeAd) {
            // The wrapper gets the loader's context and the loader itself as its adLoader.
            return new KwadStaticNativeExpressAd(mContext, this, KSNativeAd);
        }
    }

    @Override
    public String getSourceParseTag() {
        // This value is also passed to each loader as its sourceTypeTag.
        return StringDecoder.decode("Ch1XMA==");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Ch0=");
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // The base init runs before the SDK pre-initialisation.
        InitializerRegistry.get(KwadInitializer.class).preInit(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support is decided only by whether a known SDK class loads; any Throwable, such as
            // ClassNotFoundException or NoClassDefFoundError, yields false.
            Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
            // SDK class is not available
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final NativeAdFields adParameter, final AdListener loadAdEventExtListener) {
        // A new loader is built for each request and only after the initializer reports success.
        InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                KwadNativeExpressAdLoader kwadNativeExpressAdLoader = new KwadNativeExpressAdLoader(context, adParameter, loadAdEventExtListener, getSourceParseTag());
                kwadNativeExpressAdLoader.load();
            }

            @Override
            public void onFailure() {
                AdResultType resultType = AdResultType.INIT_FAILED;
                AdError2 adError2 = new AdError2(resultType.code, resultType.message);
                // Initialisation failure goes straight to the caller's listener with a null second
                // argument, because no loader exists yet.
                loadAdEventExtListener.onAdError(adError2, null);
            }
        });

    }

    @Override
    public void destroy() {

    }
}
