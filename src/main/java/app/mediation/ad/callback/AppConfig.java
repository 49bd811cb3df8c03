package app.mediation.ad.callback;

import ad.callback.AdInnerListener;
import ad.callback.AdRewardListener;
import ad.callback.AlbumFragment;
import ad.callback.VideoCompletionListener;
import ads.mediation.core.base.loader.AdLoader;
import ads.sdk.core.nativead.loader.TemplateFeedPresenter;
import adsdk.mediation.request.view.TypeHolder;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.listener.AppLocale;

/**
 * Adapters that hand an app listener of one kind to an ad that speaks another kind: each wraps
 * the app's listener in the listener type the ad kind takes and passes every event the two have
 * in common on (click, close, dismiss, display; video completion and reward where both know it).
 *
 * @param <A> the ad kind
 * @param <L> the app's listener
 * @param <R> the listener the ad takes
 */
public abstract class AppConfig<A, L, R> {

    public abstract R wrap(A ad, L listener);

    /** Native ad, video listener of the app. */
    public static final AppConfig<TemplateFeedPresenter, AppLocale, AlbumFragment> NATIVE_VIDEO_LISTENER =
            new AppConfig<TemplateFeedPresenter, AppLocale, AlbumFragment>() {
                @Override
                public AlbumFragment wrap(TemplateFeedPresenter ad, AppLocale listener) {
                    return nativeListener(listener);
                }
            };

    /** Native ad, plain listener of the app. */
    public static final AppConfig<TemplateFeedPresenter, AdInnerListener, AlbumFragment> NATIVE_LISTENER =
            new AppConfig<TemplateFeedPresenter, AdInnerListener, AlbumFragment>() {
                @Override
                public AlbumFragment wrap(TemplateFeedPresenter ad, AdInnerListener listener) {
                    return nativeListener(listener);
                }
            };

    /** Reward loader, video listener of the app: the video's end reaches it. */
    public static final AppConfig<AdLoader, AppLocale, AdRewardListener> LOADER_VIDEO_LISTENER =
            new AppConfig<AdLoader, AppLocale, AdRewardListener>() {
                @Override
                public AdRewardListener wrap(AdLoader ad, final AppLocale listener) {
                    return new VideoCompletionListener() {
                        @Override
                        public void onVideoCompleted() {
                            listener.onVideoCompletion();
                        }

                        @Override
                        public void onAdDismissed() {
                            listener.onAdDismissed();
                        }

                        @Override
                        public void onReward(TypeHolder type) {
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdDisplayed() {
                            listener.onAdDisplayed();
                        }
                    };
                }
            };

    /** Reward loader, plain listener of the app: no reward reaches it. */
    public static final AppConfig<AdLoader, AdInnerListener, AdRewardListener> LOADER_LISTENER =
            new AppConfig<AdLoader, AdInnerListener, AdRewardListener>() {
                @Override
                public AdRewardListener wrap(AdLoader ad, final AdInnerListener listener) {
                    return new AdRewardListener() {
                        @Override
                        public void onAdDismissed() {
                            listener.onAdDismissed();
                        }

                        @Override
                        public void onReward(TypeHolder type) {
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdDisplayed() {
                            listener.onAdDisplayed();
                        }
                    };
                }
            };

    /** Interstitial unit, reward listener of the app with video completion. */
    public static final AppConfig<AdUnit, VideoCompletionListener, AppLocale> UNIT_VIDEO_REWARD =
            new AppConfig<AdUnit, VideoCompletionListener, AppLocale>() {
                @Override
                public AppLocale wrap(AdUnit ad, final VideoCompletionListener listener) {
                    return new AppLocale() {
                        @Override
                        public void onVideoCompletion() {
                            listener.onVideoCompleted();
                        }

                        @Override
                        public void onAdDismissed() {
                            listener.onAdDismissed();
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdDisplayed() {
                            listener.onAdDisplayed();
                        }
                    };
                }
            };

    /** Reward loader, reward listener of the app with video completion. */
    public static final AppConfig<AdLoader, VideoCompletionListener, AdRewardListener> LOADER_VIDEO_REWARD =
            new AppConfig<AdLoader, VideoCompletionListener, AdRewardListener>() {
                @Override
                public AdRewardListener wrap(AdLoader ad, final VideoCompletionListener listener) {
                    return new VideoCompletionListener() {
                        @Override
                        public void onVideoCompleted() {
                            listener.onVideoCompleted();
                        }

                        @Override
                        public void onAdDismissed() {
                            listener.onAdDismissed();
                        }

                        @Override
                        public void onReward(TypeHolder type) {
                            listener.onReward(type);
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdDisplayed() {
                            listener.onAdDisplayed();
                        }
                    };
                }
            };

    /** Interstitial unit, reward listener of the app (an interstitial grants no reward). */
    public static final AppConfig<AdUnit, AdRewardListener, AppLocale> UNIT_REWARD =
            new AppConfig<AdUnit, AdRewardListener, AppLocale>() {
                @Override
                public AppLocale wrap(AdUnit ad, final AdRewardListener listener) {
                    return new AppLocale() {
                        @Override
                        public void onVideoCompletion() {
                        }

                        @Override
                        public void onAdDismissed() {
                            listener.onAdDismissed();
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdDisplayed() {
                            listener.onAdDisplayed();
                        }
                    };
                }
            };

    static AlbumFragment nativeListener(final AdInnerListener listener) {
        return new AlbumFragment() {
            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
            }

            @Override
            public void onAdImpressed() {
                listener.onAdDisplayed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        };
    }
}
