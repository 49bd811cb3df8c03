/*
 * Adapts the SSP interstitial SDK to the mediation network base class. init starts the SDK for the
 * context, isSupport checks by reflection that an SDK class can be loaded, and loadAd creates a
 * MeiShuStaticInterstitialAd, keeps it in a field and starts its load. The inner unit builds a
 * loader from the placement id plus any cached config, maps the SDK's load callbacks to succeed or
 * fail, and relays impression, click and close events. It also supplies the loaded ad's eCPM for
 * bidding and passes bidding results back through MeiShuAdBidding, with this unit as the ad to
 * match.
 */
package org.lorvaria.mediation.ssp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.ssp.init.MeiShuInit;
import org.lorvaria.ssplib.IInterstitialAd;
import org.lorvaria.ssplib.IInterstitialAdEventListener;
import org.lorvaria.ssplib.IInterstitialAdLoadListener;
import org.lorvaria.ssplib.SspInterstitialAd;
import org.lorvaria.ssplib.SspInterstitialAdLoader;

import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import sdk.ads.core.ad.param.AdSettings;
import app.ads.config.ConfigCache;
import app.common.util.StringDecoder;
import ads.sourcing.core.ordering.AdEventReceiver;

@SuppressLint("LongLogTag")
public class MeiShuInterstitial extends BaseCustomNetWork<AdSettings, SwitchCallback> {
    public static final String TAG = StringDecoder.decode("LA9QBgUUI1chCBMZTTwZCAtV");

    /**
     * Constant false, so the stack-trace printing in isSupport is skipped.
     */
    public static final boolean DEBUG = false;

    /**
     * Set by each loadAd and replaced on the next one. destroy releases only the unit held here.
     */
    public MeiShuStaticInterstitialAd interstitialAd;

    /**
     * Returns the source tag of this network.
     */
    @Override
    public String getSourceTag() {
        return StringDecoder.decode("EhlJ");
    }

    /**
     * Returns the source parse tag of this network.
     */
    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("EhlJZA==");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The base class is initialized first, then the SDK singleton obtained for this context.
        MeiShuInit.getInstance(context).initSsp();
    }

    @Override
    public boolean isSupport() {
        boolean isSdkExit = false;
        try {
            /** see if sdk exists */
            Class c = Class.forName(StringDecoder.decode("DhheewUUBlJ7HhIaVTwPTzlKJSQPHlwnHhUDTTwMDStdGQIADlwn"));
            if (c != null) {
                isSdkExit = true;
            }
        } catch (Throwable throwable) {
            if (DEBUG) {
                throwable.printStackTrace();
            }
        }
        return isSdkExit;
    }

    @Override
    public void loadAd(Context context, AdSettings serverParameter, SwitchCallback customEventListener) {
        // The field is assigned before load() starts, so destroy() can reach this unit while its
        // load is still running.
        MeiShuStaticInterstitialAd interstitialAd = new MeiShuStaticInterstitialAd(context, serverParameter, customEventListener);
        this.interstitialAd = interstitialAd;
        interstitialAd.load();
    }


    @Override
    public void destroy() {
        // The field stays null until the first loadAd, so calling destroy before any load does
        // nothing.
        if (this.interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * One interstitial request and its loaded SDK ad. The loader is created in onHulkAdLoad, and
     * the ad arrives through loadSuccess.
     */
    public static class MeiShuStaticInterstitialAd extends AdUnit<IInterstitialAd> {

        public SspInterstitialAdLoader interstitialAdLoader;
        /**
         * True after loadSuccess and false after loadFail. Before either callback it keeps its
         * default of false.
         */
        public boolean isLoaded;
        /**
         * Null until loadSuccess stores the SDK ad. show() dereferences it, so show needs a
         * successful load first.
         */
        public IInterstitialAd interstitialAd;

        /**
         * The lambda reads the interstitialAd field at each eCPM() call. Before loadSuccess the
         * bidding reports absent, and afterwards it reports the loaded ad's eCPM.
         */
        public final MeiShuAdBidding bidding = MeiShuAdBidding.of(
                () -> Optional.fromNullable(interstitialAd),
                new MeiShuAdBidding.Logger(StringDecoder.decode("KARNMB8SHlAhBAAG")));

        public Context mContext;

        public MeiShuStaticInterstitialAd(Context context, AdSettings serverParameter, SwitchCallback customEventInterstitialListener) {
            super(context, serverParameter, customEventInterstitialListener);
            this.mContext = context;
        }

        @Override
        public void setContentAd(IInterstitialAd personalAdData) {

        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            // An empty or null placement id fails at once with INVALID_PLACEMENT, and no loader is
            // built, so interstitialAdLoader stays null.
            if (TextUtils.isEmpty(getPlacementId())) {
                AdError2 error = new AdError2(AdResultType.INVALID_PLACEMENT.code, AdResultType.INVALID_PLACEMENT.message);
                fail(error, error.message);
            } else {
                // The cached config is looked up by placement id with an empty default. An empty
                // result selects the three-argument loader, and a non-empty one is passed as the
                // fourth argument.
                String mConfig = ConfigCache.getInstance(mContext).getString(getPlacementId(), "");
                if (TextUtils.isEmpty(mConfig)) {
                    interstitialAdLoader = new SspInterstitialAdLoader(mContext, mBaseAdParameter.unitId, getPlacementId());
                } else {
                    interstitialAdLoader = new SspInterstitialAdLoader(mContext, mBaseAdParameter.unitId, getPlacementId(), mConfig);
                }
                loadInterstitial();
            }
        }

        private void loadInterstitial() {
            interstitialAdLoader.load(new IInterstitialAdLoadListener() {
                @Override
                public void loadFail(String erroCode, int devErrorCode) {
                    MeiShuStaticInterstitialAd.this.isLoaded = false;
                    // The error code passed to fail comes from MeiShuInit.getErrorCode with both
                    // codes. The message joins the developer code and the SDK string code between
                    // decoded separators, formatted with sourceTypeTag.
                    fail(MeiShuInit.getErrorCode(devErrorCode, erroCode), MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ==")).append(devErrorCode)
                            .append(StringDecoder.decode("TQ==")).append(erroCode).append(StringDecoder.decode("SA==")).toString()));
                }

                @Override
                public void loadSuccess(SspInterstitialAd e) {
                    // isLoaded and the ad are set before succeed(e). Anything reached from succeed
                    // that checks isAdLoaded or the bidding eCPM therefore already sees the loaded
                    // ad.
                    MeiShuStaticInterstitialAd.this.isLoaded = true;
                    MeiShuStaticInterstitialAd.this.interstitialAd = e;
                    succeed(e);
                    // Title, description and main image URL are copied only when both the
                    // parameter object and the SDK offer are non-null. Otherwise they keep their
                    // earlier values.
                    if (mBaseAdParameter != null) {
                        if (e.getMSspAdOffer() != null) {
                            mBaseAdParameter.title = e.getMSspAdOffer().getAdTitle();
                            mBaseAdParameter.adDesc = e.getMSspAdOffer().getAdDescription();
                            mBaseAdParameter.mainImageUrl = e.getMSspAdOffer().getAdMainImageUrl();
                        }
                    }
                    // Event relaying is attached only after succeed(e). Impression, click and
                    // close map one-to-one onto the base unit's notify methods.
                    e.setAdEventListener(new IInterstitialAdEventListener() {

                        @Override
                        public void onImpression() {
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onClose() {
                            notifyAdDismissed();
                        }
                    });
                }
            });
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public AdUnit<IInterstitialAd> onHulkAdSucceed(IInterstitialAd interstitialAd) {
            // The ad's expiry comes from the SDK's own expire time, stored on the shared parameter
            // object.
            mBaseAdParameter.expireDuration = interstitialAd.getExpireTimeMills();
            return this;
        }

        @Override
        public void show() {
            // The show call is reported to the base unit before the SDK ad is asked to display.
            notifyCallShowAd();
            interstitialAd.show();
        }

        @Override
        public void onHulkAdDestroy() {
            // The loader is null when the placement id was empty or onHulkAdLoad never ran, so
            // this check avoids dereferencing it.
            if (interstitialAdLoader != null) {
                interstitialAdLoader.destroy();
            }
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            // Reads through the bidding helper, so the value is absent until loadSuccess has
            // stored an ad.
            return bidding.eCPM();
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates adData) {
            // This unit is passed as the ad, so the bidding helper matches candidates against this
            // particular instance.
            bidding.processBiddingResult(adData, this);
        }

        @Override
        public boolean isAdLoaded() {
            return this.isLoaded;
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }
    }
}
