package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawExpressAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.R;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import app.cache.data.util.MessageFormatter;
import ads.nativead.loader.NativeAdHolder;
import ad.mediation.core.model.AdStyle;
import app.sdk.core.model.AdFormat;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.data.config.ConfigInfo;
import app.ui.args.ProfileArgs;
import app.ads.config.BlockReporter;

import app.common.util.StringDecoder;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.impl.common.ScreenDisplayUtils;
import app.ads.core.impl.ActivityStack;

@SuppressLint("LongLogTag")
public class GroMoreNativeDrawExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;

    public static class GroMoreNativeDrawExpressAdLoader
            extends BaseNativeAdLoader<GMDrawAd> {

        @Nullable
        public final String sourceTypeTag;

        public GroMoreNativeDrawExpressAdLoader(Context context, NativeAdFields loadingState, AdListener adListener
                , @Nullable String sourceTypeTag) {
            super(context, loadingState, adListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                } else {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }
                final AdError2 adError = new AdError2(AdResultType.INIT.code, AdResultType.INIT.message);
                fail(adError, adError.message);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                final AdError2 adError = new AdError2(AdResultType.PLACEMENT.code, AdResultType.PLACEMENT.message);
                fail(adError, adError.message);
            } else {
                loadDrawAd(placementId);
            }
        }

        private void loadDrawAd(String placementId) {
            final WeakReference<Activity> activityRef = ActivityStack.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                final AdError2 adError = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                fail(adError, adError.message);
                return;
            }
            final Activity activity = activityRef.get();
            GMUnifiedDrawAd gmUnifiedDrawAd = new GMUnifiedDrawAd(activity, placementId);
            GMAdSlotDraw gmAdSlotDraw = new GMAdSlotDraw.Builder()
                    .setImageAdSize(600, 600)
                    .setAdCount(1)
                    .setBidNotify(true)
                    .build();
            gmUnifiedDrawAd.loadAd(gmAdSlotDraw, new GMDrawAdLoadCallback() {
                @Override
                public void onAdLoadSuccess(List<GMDrawAd> list) {
                    if (DEBUG) {
                        List<GMAdEcpmInfo> medChsInfo = gmUnifiedDrawAd.getMultiBiddingEcpm();
                        if (null != medChsInfo) {
                            for (GMAdEcpmInfo info : medChsInfo) {
                                Log.e(TAG, StringDecoder.decode("") + info.getAdNetworkPlatformId()
                                        + StringDecoder.decode("") + info.getAdNetworkRitId()
                                        + StringDecoder.decode("") + info.getReqBiddingType()
                                        + StringDecoder.decode("") + info.getPreEcpm()
                                        + StringDecoder.decode("") + info.getLevelTag()
                                        + StringDecoder.decode("") + info.getErrorMsg()
                                        + StringDecoder.decode("") + info.getRequestId()
                                        + StringDecoder.decode("") + info.getAdNetworkPlatformName()
                                        + StringDecoder.decode("") + info.getCustomAdNetworkPlatformName());
                            }
                        }
                        Log.d(TAG, StringDecoder.decode("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());

                        if (list == null || list.isEmpty()) {
                            Log.e(TAG, StringDecoder.decode(""));
                        } else {
                            for (GMDrawAd ad : list) {
                                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                                if (showEcpm != null) {
                                    Log.e(TAG, "   ");
                                    Log.e(TAG, StringDecoder.decode("") + showEcpm.getAdNetworkPlatformName() + StringDecoder.decode("") + showEcpm.getAdNetworkRitId() + StringDecoder.decode("") + showEcpm.getAdnName() + StringDecoder.decode("") + showEcpm.getPreEcpm());
                                }
                            }
                        }

                    }
                    if (list != null && list.size() > 0) {
                        final AdFormat kind;
                        if (list.get(0).getAdImageMode() == 5) {
                            kind = AdFormat.VIDEO;
                        } else {
                            kind = AdFormat.IMAGE;
                        }

                        if (mLoadAdBase != null) {
                            mLoadAdBase.adFormat = kind.name();
                            final GMAdEcpmInfo showEcpm2 = list.get(0).getShowEcpm();
                            if (showEcpm2 != null) {
                                mLoadAdBase.ecpm = (int) Double.parseDouble(showEcpm2.getPreEcpm());
                            }
                        }

                        final String hulkSource = GroMoreInitHelper.getHulkSource(list.get(0)).orNull();
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(hulkSource)
                                || BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(hulkSource, StringDecoder.decode(""))) {
                            final AdError2 adError = new AdError2(AdResultType.BLOCKED.code, AdResultType.BLOCKED.message);
                            fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.message + StringDecoder.decode("") + adError.code + StringDecoder.decode("")));
                        } else {
                            succeedList(list);
                        }
                    } else {
                        final AdError2 adError = new AdError2(AdResultType.LOAD.code, AdResultType.LOAD.message);
                        fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.message + StringDecoder.decode("") + adError.code + StringDecoder.decode("")));
                    }
                }

                @Override
                public void onAdLoadFail(AdError adError) {
                    if (DEBUG) {
                        if (adError != null) {
                            Log.e(TAG, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message);
                        }
                        if (gmUnifiedDrawAd != null) {
                            Log.d(TAG, StringDecoder.decode("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                        }
                    }

                    if (adError == null) {
                        fail(new AdError2(AdResultType.SOURCE.code, AdResultType.SOURCE.message), "");
                    } else {
                        final AdError2 adError2 = new AdError2(AdResultType.SOURCE.code, AdResultType.SOURCE.message,
                                StringDecoder.decode("") + adError.code, adError.message);
                        fail(adError2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                    }
                }
            });
        }

        @Override
        public BaseNativeAd<GMDrawAd> onHulkAdSucceed(final GMDrawAd gmUnifiedNativeAd) {
            return new GroMoreStaticNativeDrawExpressAd(mContext, this, gmUnifiedNativeAd);
        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public boolean onHulkAdError(final AdError2 adError) {
            // 返回false，不需要进行sdk兜底逻辑
            return false;
        }

    }

    public static class GroMoreStaticNativeDrawExpressAd extends BaseNativeAd<GMDrawAd> implements IGroMoreAdInfo {

        public GroMoreStaticNativeDrawExpressAd(final Context context, final BaseNativeAdLoader<GMDrawAd> loader, @Nullable final GMDrawAd gmUnifiedNativeAd) {
            super(context, loader, gmUnifiedNativeAd);
            this.gmDrawAd = gmUnifiedNativeAd;
            this.mContext = context;
        }

        public GMDrawAd gmDrawAd;
        public Context mContext;

        @Override
        public String getPlacementId() {
            // 聚合Gromore中，填写的即是广告位
            if (gmDrawAd != null) {
                final GMAdEcpmInfo showEcpm = gmDrawAd.getShowEcpm();
                if (showEcpm != null) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode("") + showEcpm.getAdNetworkRitId());
                    return showEcpm.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public ConfigInfo getResolveAdData() {
            return this.mResolveAdData;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            return this.gmDrawAd != null ? this.gmDrawAd.getShowEcpm() : null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return this.isDestroyed();
        }

        @Override
        public void onDestroy() {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            if (this.gmDrawAd != null) {
                this.gmDrawAd.destroy();
                this.gmDrawAd = null;
            }
            mContext = null;
        }

        @Override
        public void onPrepare(final NativeAdHolder holder, @Nullable final List<View> clickableViews) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode("") + Thread.currentThread().getName());

            notifyCallShowAd();

            if (gmDrawAd == null) {
                return;
            }
            if (!gmDrawAd.isReady()) {
                if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                final ProfileArgs args = new ProfileArgs();
                args.setCategory(StringDecoder.decode(""));
                args.setSource(StringDecoder.decode(""));
                args.setPlacementId(mBaseAdParameter.placementId);
                args.setRegionCode(mBaseAdParameter.regionCode);
                args.setMessage(StringDecoder.decode(""));
                args.build().send();
                return;
            }

            if (holder == null || holder.containerView == null) {
                return;
            }
            holder.containerView.removeAllViews();
            if (holder.containerView.getVisibility() != View.VISIBLE) {
                holder.containerView.setVisibility(View.VISIBLE);
            }

            if (gmDrawAd.hasDislike()) {
                final WeakReference<Activity> activityRef = ActivityStack.getInstance().getActivity();
                if (activityRef != null && activityRef.get() != null) {
                    gmDrawAd.setDislikeCallback(activityRef.get(), new GMDislikeCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, String value) {
                            if (DEBUG) Log.d(TAG, StringDecoder.decode("") + value);
                            notifyAdDismissed();
                        }

                        @Override
                        public void onCancel() {
                            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                }
            }

            gmDrawAd.setDrawAdListener(new GMDrawExpressAdListener() {
                @Override
                public void onRenderSuccess(float width, float height) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));

                    try {
                        View expressInflate = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, holder.containerView, false);
                        holder.containerView.addView(expressInflate);

                        ViewGroup mExpressContainer9 = (ViewGroup) expressInflate.findViewById(R.id.iv_listitem_express);
                        if (mExpressContainer9 == null) return;
                        View expressAdView = gmDrawAd.getExpressView();
                        int mExpressADWidth;
                        if (width == -1 && height == -2) {
                            mExpressADWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            mExpressADWidth = ScreenDisplayUtils.getScreenWidth(mContext) * 3 / 4;
                        }
                        if (expressAdView != null) {
                            ScreenDisplayUtils.removeFromParent(expressAdView);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mExpressADWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;

                            mExpressContainer9.removeAllViews();
                            mExpressContainer9.addView(expressAdView, params);
                        }
                    } catch (Exception e) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode("") + e.toString());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                    notifyAdImpressed(i, StringDecoder.decode(""));
                }


                @Override
                public void onAdClick() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                    notifyAdClicked();
                }

                @Override
                public void onAdShow() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeDrawExpressAd.this);
                    notifyAdImpressed();
                }
            });

            gmDrawAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoPause() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoResume() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoCompleted() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }

                @Override
                public void onProgressUpdate(long l, long l1) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoError(AdError adError) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }
            });

            gmDrawAd.render();
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void setContentNative(@Nullable GMDrawAd contentNativeAd) {
            if (contentNativeAd != null) {
                final AdFormat kind = (mBaseAdParameter.adFormat == null) ? AdFormat.IMAGE : AdFormat.valueOf(mBaseAdParameter.adFormat);
                final BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                builder.withBanner(false);
                builder.withNative(true);
                builder.withAdFormat(kind);
                builder.withCallToAction(StringDecoder.decode(contentNativeAd.getInteractionType() == 4 ? "" : ""));
                builder.withIconImageUrl(contentNativeAd.getIconUrl());
                builder.withMainImageUrl(contentNativeAd.getImageUrl());
                builder.withTitle(contentNativeAd.getTitle());
                builder.withText(contentNativeAd.getDescription());
                builder.build();
            }
        }

        @Override
        public long getExpiredTime() {
            return 1800000L;
        }
    }

    @Override
    public String getSourceTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        GroMoreInitHelper.init(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadAd(Context context, NativeAdFields loadingState, AdListener adListener) {
        new GroMoreNativeDrawExpressAdLoader(context, loadingState, adListener, getSourceParseTag()).load();
    }

    @Override
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        Class<?> drawExpressAdView;
        try {
            drawExpressAdView = Class.forName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + drawExpressAdView);
            }
        } catch (Throwable throwable) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), throwable);
            }
            return false;
        }
        return drawExpressAdView != null;
    }

}
