package app.ads.leave;

import adsdk.context.AppContext;
import ad.callback.AdRewardListener;
import adsdk.mediation.request.view.TypeHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.album.image.GuideStage;
import app.album.image.GuideStateTracker;
import app.ads.feature.album.picker.PickerConfig;
import vip.refund.contract.VipGoodsView;
import app.loading.LoadingOverlay;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.CameraTipController;
import app.ads.recycler.NativeAdAdapter;
import app.ads.recycler.ShareLink;
import app.common.core.base.AdSettings;
import app.common.util.StringDecoder;
import app.common.core.util.analytics.EventLogger;
import app.common.core.util.helper.ActivityTracker;
import ad.flow.nativead.RewardAdManager;
import app.web.view.bridge.builder.HostActivityProvider;
import norvenix.GuideActivity;
import norvenix.MediaSelectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorPageFragment extends AdSettings implements VipGoodsView {

    public ActivityTracker tracker;
    public HostActivityProvider hostProvider;
    public String buttonText;
    public String hint;
    public String source;
    public String subtitle;
    public String title;
    public String url;
    public static long lastClickTime;

    public static final class Companion {
        public Companion() {
        }

        // True when the previous call was at most a second ago; records the time of this call.
        public final boolean isFastClick() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean fast = currentTimeMillis - ErrorPageFragment.lastCheckTime() <= 1000L;
            ErrorPageFragment.setLastCheckTime(currentTimeMillis);
            return fast;
        }
    }

    // Shows the rewarded ad for the given step and moves the guide on once it is dismissed.
    // Returns the result of showAd, or false for an unknown step.
    public final boolean handleAction(String itemKey, String closeTip) {
        String scene;
        if (itemKey != null) {
            switch (itemKey.hashCode()) {
                case 49: {
                    if (!itemKey.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    scene = StringDecoder.decode("");
                    Boolean shown = RewardAdManager.showAd(closeTip, scene, new AdRewardListener() {
                        @Override
                        public void onAdLoading() {
                            LoadingOverlay.companion.show(StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            EventLogger.logEvent$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideStateTracker.companion.isRecent()), null, null, null, null, null, null, null, null, 32700, null);
                            Context context = AppContext.AppContextHolder.getContext();
                            EventStats.onEvent(context, StringDecoder.decode(""));
                            GuideStateTracker.companion.setStage(GuideStage.SECOND_LEAVER);
                            Function0<Unit> dismissCallback = ErrorPageFragment.this.getDismissCallback();
                            if (dismissCallback != null) {
                                dismissCallback.invoke();
                            }
                        }

                        @Override
                        public void onAdFailed(TypeHolder typeHolder) {
                            RewardAdManager.reportFailure(StringDecoder.decode(""));
                            GuideStateTracker.companion.setFailed(true);
                        }
                    });
                    return shown;
                }
                case 50: {
                    if (!itemKey.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    scene = StringDecoder.decode("");
                    Boolean shown2 = RewardAdManager.showAd(closeTip, scene, new AdRewardListener() {
                        @Override
                        public void onAdLoading() {
                            LoadingOverlay.companion.show(StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            EventLogger.logEvent$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideStateTracker.companion.isPending()), null, null, null, null, null, null, null, null, 32700, null);
                            if (GuideStateTracker.companion.isPending()) {
                                GuideStateTracker.companion.setStage(GuideStage.THIRED_LEAVER);
                                if (ErrorPageFragment.this.getActivity() instanceof Activity) {
                                    GuideStateTracker.companion.setActive(true);
                                    MediaSelectActivity.Companion companion = MediaSelectActivity.companionInstance;
                                    FragmentActivity activity = ErrorPageFragment.this.getActivity();
                                    PickerConfig.Builder builder = new PickerConfig.Builder();
                                    builder.setShowCamera(true);
                                    builder.setShowBack(true);
                                    builder.setShareLink(new ShareLink(StringDecoder.decode(""), false, 2, null));
                                    builder.setTitle(StringDecoder.decode(""));
                                    builder.setCloseable(true);
                                    builder.setCameraTip(new CameraTipController());
                                    builder.setAdAdapter(new NativeAdAdapter());
                                    builder.setBannerLoader(new BannerAdLoader());
                                    builder.setSpanCount(4);
                                    companion.launch(activity, builder.build());
                                }
                                Function0<Unit> dismissCallback2 = ErrorPageFragment.this.getDismissCallback();
                                if (dismissCallback2 != null) {
                                    dismissCallback2.invoke();
                                }
                                ErrorPageFragment.closeFragment(ErrorPageFragment.this, true);
                            }
                        }

                        @Override
                        public void onAdFailed(TypeHolder typeHolder) {
                            RewardAdManager.reportFailure(StringDecoder.decode(""));
                            GuideStateTracker.companion.setLoaded(true);
                        }
                    });
                    return shown2;
                }
                case 51: {
                    if (!itemKey.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    scene = StringDecoder.decode("");
                    Boolean shown3 = RewardAdManager.showAd(closeTip, scene, new AdRewardListener() {
                        @Override
                        public void onAdLoading() {
                            LoadingOverlay.companion.show(StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            EventLogger.logEvent$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideStateTracker.companion.isReady()), null, null, null, null, null, null, null, null, 32700, null);
                            if (GuideStateTracker.companion.isReady()) {
                                if (ErrorPageFragment.this.getActivity() != null) {
                                    Fragment fragment = ErrorPageFragment.this;
                                    fragment.startActivity(new Intent(fragment.getActivity(), GuideActivity.class));
                                }
                                Function0<Unit> dismissCallback3 = ErrorPageFragment.this.getDismissCallback();
                                if (dismissCallback3 != null) {
                                    dismissCallback3.invoke();
                                }
                                ErrorPageFragment.closeFragment(ErrorPageFragment.this, true);
                                GuideStateTracker.companion.setActive(false);
                            }
                        }

                        @Override
                        public void onAdFailed(TypeHolder typeHolder) {
                            GuideStateTracker.companion.setFinishFailed(true);
                        }
                    });
                    return shown3;
                }
                default:
                    break;
            }
        }
        return false;
    }
}
