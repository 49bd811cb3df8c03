package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import ads.splash.base.SplashAdParameter;
import ads.splash.base.AdCloseListener;
import ads.splash.base.BaseSplashAd;
import app.common.util.StringDecoder;
import app.ads.config.BlockReporter;
import app.data.config.ConfigInfo;
import app.context.core.AppContextHolder;

@SuppressLint("LongLogTag")
public class GroMoreSplashAd extends BaseCustomNetWork<SplashAdParameter, AdCloseListener> {

    public static final boolean DEBUG = false;

    public static final String TAG = StringDecoder.decode("");

    public GroMoreStaticSplashAd mGroMoreStaticSplashAd;

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(StringDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public void loadAd(Context context, SplashAdParameter splashParameter, AdCloseListener adCloseListener) {
        mGroMoreStaticSplashAd = new GroMoreStaticSplashAd(context, splashParameter, adCloseListener);
        mGroMoreStaticSplashAd.load();
    }

    @Override
    public void destroy() {
        if (mGroMoreStaticSplashAd != null) {
            mGroMoreStaticSplashAd.destroy();
        }
    }

    public static class GroMoreStaticSplashAd extends BaseSplashAd<GMSplashAd> implements IGroMoreAdInfo {

        public GMSplashAd mTTSplashAd;

        public boolean isAdLoad;

        public ViewGroup parentAdContainer;
        public FrameLayout mAdContainer;

        public GroMoreStaticSplashAd(Context context, SplashAdParameter tparam, AdCloseListener lst) {
            super(context, tparam, lst);
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) { //检查sdk是否初始化完成
                if(!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdResultType notInitialized = AdResultType.NOT_INITIALIZED;
                AdError2 error = new AdError2(notInitialized.code, notInitialized.message);
                fail(error, error.code);
            } else {
                loadSplashAd(mPlacementId);
            }
        }

        @Override
        public boolean isAllowAddCache() {
            return false;
        }

        @Override
        public BaseSplashAd<GMSplashAd> onHulkAdSucceed(GMSplashAd content) {
            return this;
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.SPLASH;
        }

        @Override
        public void setContentAd(GMSplashAd concrete) {

        }

        @Override
        public void show(ViewGroup viewGroup) {
            String hulkSource = GroMoreInitHelper.getHulkSource(mTTSplashAd).orNull();
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(hulkSource)) {
                return;
            }
            if (BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(hulkSource,
                    StringDecoder.decode(""))) {
                return;
            }
            if (viewGroup != null && mAdContainer != null && isAdLoad) {
                notifyCallShowAd();
                this.parentAdContainer = viewGroup;
                viewGroup.removeAllViews();
                // the splash ad is shown once the container is attached
                mAdContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (mTTSplashAd != null) {
                            mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
                                @Override
                                public void onAdShow() {
                                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticSplashAd.this);
                                    notifyAdDisplayed();
                                }

                                @Override
                                public void onAdShowFail(AdError adError) {
                                }

                                @Override
                                public void onAdSkip() {
                                    notifyAdSkip();
                                }

                                @Override
                                public void onAdDismiss() {
                                    notifyAdTimeOver();
                                }

                                @Override
                                public void onAdClicked() {
                                    notifyAdClicked();
                                }
                            });
                            mTTSplashAd.showAd(viewGroup);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                });
                if (mAdContainer.getParent() != null
                        && mAdContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) (mAdContainer.getParent())).removeView(mAdContainer);
                }
                viewGroup.addView(mAdContainer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoad;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public ConfigInfo getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }

        @Override
        public void onHulkAdDestroy() {
            try {
                if (parentAdContainer != null) {
                    if (mAdContainer != null) {
                        parentAdContainer.removeView(mAdContainer);
                        parentAdContainer = null;
                    }
                }
                if (mTTSplashAd != null) {
                    mTTSplashAd.destroy();
                    mTTSplashAd = null;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mTTSplashAd != null) {
                GMAdEcpmInfo showEcpm = mTTSplashAd.getShowEcpm();
                return showEcpm;
            }
            return null;
        }

        private void loadSplashAd(String mCodeId) {
            mAdContainer = new FrameLayout(mContext);
            WeakReference<Activity> currentActivity = ActivityStack.getInstance().getActivity();
            if (currentActivity == null || currentActivity.get() == null) {
                AdResultType noActivity = AdResultType.NO_ACTIVITY;
                AdError2 error = new AdError2(noActivity.code, noActivity.message);
                fail(error, error.code);
                return;
            }

            ((ViewGroup) currentActivity.get().getWindow().getDecorView()).addView(mAdContainer);
            mTTSplashAd = new GMSplashAd(currentActivity.get(), mCodeId);
            GMAdSlotSplash.Builder builder = new GMAdSlotSplash.Builder()
                    .setImageAdSize(UIUtils.getScreenWidth(currentActivity.get()), UIUtils.getScreenHeight(currentActivity.get()))
                    .setSplashPreLoad(true)
                    .setMuted(false)//开屏视频是否有声
                    .setVolume(1.0f)
                    .setTimeOut(3000)//开屏整体超时时长
                    .setSplashButtonType(1);
            GMAdSlotSplash mGMAdSlotSplash = (BlockReporter.getInstance(mContext).isDownloadAllowed(mBaseAdParameter.downloadFlag) ? builder.setDownloadType(1).build() : builder.setDownloadType(0).build());

            mTTSplashAd.loadAd(mGMAdSlotSplash, null, new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadSuccess() {
                    isAdLoad = true;
                    if (mAdContainer != null
                            && mAdContainer.getParent() != null
                            && mAdContainer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) (mAdContainer.getParent())).removeView(mAdContainer);
                    }
                    succeed(mTTSplashAd);
                }

                @Override
                public void onSplashAdLoadFail(AdError adError) {
                    if (mAdContainer != null
                            && mAdContainer.getParent() != null
                            && mAdContainer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) (mAdContainer.getParent())).removeView(mAdContainer);
                    }
                    if (adError == null) {
                        AdResultType loadFail = AdResultType.LOAD_FAIL;
                        fail(new AdError2(loadFail.code, loadFail.message), "");
                    }
                    else {
                        AdResultType loadFail = AdResultType.LOAD_FAIL;
                        AdError2 error = new AdError2(loadFail.code, loadFail.message,
                                StringDecoder.decode("") + adError.code, adError.message);
                        fail(error, MessageFormatter.format(sourceTypeTag,
                                StringDecoder.decode("") + adError.code + StringDecoder.decode("")
                                        + adError.message + StringDecoder.decode("")));
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    if (mAdContainer != null
                            && mAdContainer.getParent() != null
                            && mAdContainer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) (mAdContainer.getParent())).removeView(mAdContainer);
                    }
                    AdResultType timeout = AdResultType.LOAD_TIMEOUT;
                    AdError2 error = new AdError2(timeout.code, timeout.message);
                    fail(error, MessageFormatter.format(sourceTypeTag,
                            StringDecoder.decode("") + error.code + StringDecoder.decode("")
                                    + error.message + StringDecoder.decode("")));
                }

            });

        }

        @Override
        public String getPlacementId() {
            if (mTTSplashAd != null) {
                GMAdEcpmInfo showEcpm = mTTSplashAd.getShowEcpm();
                if (showEcpm != null) {
                    return showEcpm.getAdNetworkRitId();
                }
            }
            return null;
        }

    }
}
