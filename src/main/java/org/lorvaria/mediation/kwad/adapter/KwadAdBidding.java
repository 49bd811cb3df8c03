package org.lorvaria.mediation.kwad.adapter;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;
import app.cache.data.util.ValueProvider;

import app.common.util.StringDecoder;

public abstract class KwadAdBidding {
    public static final String TAG = StringDecoder.decode("");

    public static class Logger {
        @NonNull
        public final String className;

        public Logger(@NonNull String className) {
            this.className = className;
        }

        public void i(@NonNull String tag, @NonNull String message) {

        }

        public void w(@NonNull String tag, @NonNull String message) {

        }
    }

    public abstract void biddingSucceed(int bidEcpm);

    @NonNull
    public abstract Optional<Integer> eCPM();

    public final void processBiddingResult(@NonNull AdEventReceiver.Candidates itemLayout,
                                           @NonNull Object producer) {
        final Optional<BiddingResult.Loaded> itemOptional = itemLayout.getTop();
        if (itemOptional.isPresent()) {
            final BiddingResult.Loaded item = itemOptional.get();
            if (!item.matches(producer)) {
                return;
            }
            biddingSucceed(item.getEcpm().or(0));
        }
    }

    @NonNull
    public static KwadAdBidding of(@NonNull final ValueProvider<KwadInternalBiddingAd> thirdAdProvider,
                                   @NonNull final Logger logger) {
        return new KwadAdBidding() {
            @Override
            public final void biddingSucceed(int bidEcpm) {
                logger.i(StringDecoder.decode(""),
                        StringDecoder.decode("") + String.valueOf(bidEcpm));
                Optional<KwadInternalBiddingAd> optional = thirdAdProvider.get();
                if (optional.isPresent()) {
                    optional.get().setBidEcpm(bidEcpm);
                }
            }

            @NonNull
            @Override
            public final Optional<Integer> eCPM() {
                final Optional<KwadInternalBiddingAd> optional = thirdAdProvider.get();
                if (optional.isPresent()) {
                    final int ecpm = optional.get().getECPM();
                    logger.i(StringDecoder.decode(""), StringDecoder.decode("") + ecpm);
                    return Optional.of(ecpm);
                }
                logger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                return Optional.absent();
            }
        };
    }

    @NonNull
    public static KwadAdBidding ofKsDrawAd(@NonNull ValueProvider<KsDrawAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsDrawAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsDrawAd ksDrawAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksDrawAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksDrawAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    @NonNull
    public static KwadAdBidding ofKsFeedAd(@NonNull ValueProvider<KsFeedAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsFeedAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsFeedAd ksFeedAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksFeedAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksFeedAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    @NonNull
    public static KwadAdBidding ofKsFullScreenVideoAd(@NonNull ValueProvider<KsFullScreenVideoAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsFullScreenVideoAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsFullScreenVideoAd ksFullScreenVideoAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksFullScreenVideoAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksFullScreenVideoAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    @NonNull
    public static KwadAdBidding ofKsInterstitialAd(@NonNull ValueProvider<KsInterstitialAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsInterstitialAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsInterstitialAd ksInterstitialAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksInterstitialAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksInterstitialAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    @NonNull
    public static KwadAdBidding ofKsNativeAd(@NonNull ValueProvider<KsNativeAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsNativeAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsNativeAd ksNativeAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksNativeAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksNativeAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    @NonNull
    public static KwadAdBidding ofKsRewardVideoAd(@NonNull ValueProvider<KsRewardVideoAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsRewardVideoAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsRewardVideoAd ksRewardVideoAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksRewardVideoAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksRewardVideoAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    @NonNull
    public static KwadAdBidding ofKsSplashScreenAd(@NonNull ValueProvider<KsSplashScreenAd> provider) {
        return KwadAdBidding.of(() -> {
            final Optional<KsSplashScreenAd> optional = provider.get();
            if (optional.isPresent()) {
                final KsSplashScreenAd ksSplashScreenAd = optional.get();
                return Optional.of(new KwadInternalBiddingAd() {

                    @Override
                    public int getECPM() {
                        return ksSplashScreenAd.getECPM();
                    }

                    @Override
                    public void setBidEcpm(int i) {
                        ksSplashScreenAd.setBidEcpm(i);
                    }
                });
            } else {
                return Optional.absent();
            }
        }, new Logger(StringDecoder.decode("")));
    }

    public interface KwadInternalBiddingAd {
        int getECPM();

        void setBidEcpm(int bidEcpm);
    }
}
