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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.R;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import app.cache.data.util.MessageFormatter;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.image.loader.ImageLoader;
import app.data.config.ConfigInfo;
import app.ui.args.ProfileArgs;
import app.ads.config.BlockReporter;

import app.common.util.StringDecoder;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ad.mediation.core.model.AdStyle;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import app.ads.core.impl.common.ScreenDisplayUtils;

@SuppressLint("LongLogTag")
public class GroMoreBannerAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;

    public GroMoreBannerLoader groMoreBannerLoader;

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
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
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        try {
            Class clazz = Class.forName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + clazz);
            }
            if (clazz != null) {
                return true;
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeAdFields adData, AdListener adListener) {
        this.groMoreBannerLoader = new GroMoreBannerLoader(context, adData, adListener, getSourceParseTag());
        this.groMoreBannerLoader.load();
    }

    @Override
    public void destroy() {
    }

    public static class GroMoreStaticBannerAd extends BaseNativeAd<GMBannerAd> implements IGroMoreAdInfo {

        public GMBannerAd gmBannerAd;
        public boolean hasOnAdShow = false;

        public GroMoreStaticBannerAd(Context context, BaseNativeAdLoader<GMBannerAd> loader, GMBannerAd gmBannerAd) {
            super(context, loader, gmBannerAd);
            this.gmBannerAd = gmBannerAd;
            setObserverState(true);
        }

        @Override
        public ConfigInfo getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public void onDestroy() {
            if (this.gmBannerAd != null) {
                this.gmBannerAd.destroy();
                this.gmBannerAd = null;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (this.gmBannerAd != null && !isDestroyed()) {
                this.gmBannerAd.onResume();
            }
        }

        @Override
        public String getPlacementId() {
            if (this.gmBannerAd != null) {
                GMAdEcpmInfo ecpmInfo = this.gmBannerAd.getShowEcpm();
                if (ecpmInfo != null) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + ecpmInfo.getAdNetworkRitId());
                    }
                    return ecpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            return this.gmBannerAd != null ? this.gmBannerAd.getShowEcpm() : null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void onPrepare(NativeAdHolder nativeAdHolder, @Nullable List<View> clickViews) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (gmBannerAd == null) {
                return;
            }
            // check ad valid
            if (!gmBannerAd.isReady()) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                ProfileArgs rewardArgs = new ProfileArgs();
                rewardArgs.setCategory(StringDecoder.decode(""));
                rewardArgs.setSource(StringDecoder.decode(""));
                rewardArgs.setPlacementId(mBaseAdParameter.placementId);
                rewardArgs.setRegionCode(mBaseAdParameter.regionCode);
                rewardArgs.setAction(StringDecoder.decode(""));
                rewardArgs.build().send();
                return;
            }
            if (nativeAdHolder == null) {
                return;
            }
            final ViewGroup adContainer = nativeAdHolder.containerView;
            if (adContainer == null) {
                return;
            }
            adContainer.removeAllViews();
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }
            gmBannerAd.setAdBannerListener(new GMBannerAdListener() {
                @Override
                public void onAdShow() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                        GMAdEcpmInfo showEcpm = gmBannerAd.getShowEcpm();
                        if (showEcpm != null) {
                            Log.d(TAG, StringDecoder.decode("") + showEcpm.getAdNetworkRitId() + StringDecoder.decode("") + showEcpm.getAdnName() + StringDecoder.decode("") + showEcpm.getPreEcpm());
                        }
                    }
                    hasOnAdShow = true;
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticBannerAd.this);
                    notifyAdImpressed();
                }

                @Override
                public void onAdShowFail(AdError adError) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + adError.message);
                    }
                    if (!hasOnAdShow) {
                        notifyAdImpressed(adError.code, StringDecoder.decode("") + adError.message);
                    }
                }

                @Override
                public void onAdClicked() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    notifyAdClicked();
                }

                @Override
                public void onAdOpened() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdClosed() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }
            });
            gmBannerAd.setNativeToBannerListener(new GMNativeToBannerListener() {
                @Override
                public View getGMBannerViewFromNativeAd(GMNativeAdInfo gmNativeAdInfo) {
                    View bannerViewFromNativeAd = getBannerViewFromNativeAd(gmNativeAdInfo);
                    return bannerViewFromNativeAd;
                }
            });
            View bannerView = gmBannerAd.getBannerView();
            if (bannerView == null) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                ProfileArgs rewardArgs = new ProfileArgs();
                rewardArgs.setCategory(StringDecoder.decode(""));
                rewardArgs.setSource(StringDecoder.decode(""));
                rewardArgs.setPlacementId(mBaseAdParameter.placementId);
                rewardArgs.setRegionCode(mBaseAdParameter.regionCode);
                rewardArgs.setAction(StringDecoder.decode(""));
                rewardArgs.build().send();
                return;
            }
            adContainer.addView(bannerView);
        }

        /**
         * Builds a banner view from the native ad data according to its image mode.
         *
         * @param ad Native ad data
         * @return the banner view, or null if the image mode is not supported
         */
        private View getBannerViewFromNativeAd(GMNativeAdInfo ad) {
            if (ad == null) {
                return null;
            }
            View view = null;
            if (ad.getAdImageMode() == 2) {
                //small picture
                view = getSmallAdView(null, ad);
            } else if (ad.getAdImageMode() == 3) {
                //big picture
                view = getLargeAdView(null, ad);
            } else if (ad.getAdImageMode() == 4) {
                //group picture
                view = getGroupAdView(null, ad);
            } else if (ad.getAdImageMode() == 5) {
                //video
                view = getVideoView(null, ad);
            } else if (ad.getAdImageMode() == 16) {
                //vertical picture
                view = getVerticalAdView(null, ad);
            } else if (ad.getAdImageMode() == 15) {
                //vertical video
                view = getVideoView(null, ad);
            } else {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            }
            return view;
        }

        private View getGroupAdView(ViewGroup container, @NonNull GMNativeAdInfo ad) {

            View groupAdView = LayoutInflater.from(getContext()).inflate(R.layout.gm_listitem_ad_group_pic, container, false);
            GroupAdViewHolder groupAdViewHolder = new GroupAdViewHolder();
            groupAdViewHolder.mTitle = (TextView) groupAdView.findViewById(R.id.tv_listitem_ad_title);
            groupAdViewHolder.mSource = (TextView) groupAdView.findViewById(R.id.tv_listitem_ad_source);
            groupAdViewHolder.mDescription = (TextView) groupAdView.findViewById(R.id.tv_listitem_ad_desc);
            groupAdViewHolder.mGroupImage1 = (ImageView) groupAdView.findViewById(R.id.iv_listitem_image1);
            groupAdViewHolder.mGroupImage2 = (ImageView) groupAdView.findViewById(R.id.iv_listitem_image2);
            groupAdViewHolder.mGroupImage3 = (ImageView) groupAdView.findViewById(R.id.iv_listitem_image3);
            groupAdViewHolder.mIcon = (ImageView) groupAdView.findViewById(R.id.iv_listitem_icon);
            groupAdViewHolder.mDislike = (ImageView) groupAdView.findViewById(R.id.iv_listitem_dislike);
            groupAdViewHolder.mCreativeButton = (Button) groupAdView.findViewById(R.id.btn_listitem_creative);
            groupAdViewHolder.mLogo = (RelativeLayout) groupAdView.findViewById(R.id.tt_ad_logo);
            groupAdViewHolder.app_info = (LinearLayout) groupAdView.findViewById(R.id.app_info);
            groupAdViewHolder.app_name = (TextView) groupAdView.findViewById(R.id.app_name);
            groupAdViewHolder.author_name = (TextView) groupAdView.findViewById(R.id.author_name);
            groupAdViewHolder.package_size = (TextView) groupAdView.findViewById(R.id.package_size);
            groupAdViewHolder.permissions_url = (TextView) groupAdView.findViewById(R.id.permissions_url);
            groupAdViewHolder.permissions_content = (TextView) groupAdView.findViewById(R.id.permissions_content);
            groupAdViewHolder.privacy_agreement = (TextView) groupAdView.findViewById(R.id.privacy_agreement);
            groupAdViewHolder.version_name = (TextView) groupAdView.findViewById(R.id.version_name);
            groupAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_group_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image1)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .groupImage1Id(R.id.iv_listitem_image1)
                    .groupImage2Id(R.id.iv_listitem_image2)
                    .groupImage3Id(R.id.iv_listitem_image3)
                    .build();
            bindData(groupAdView, groupAdViewHolder, ad, groupAdViewHolder.viewBinder);
            if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
                String imgUrl1 = ad.getImageList().get(0);
                String imgUrl2 = ad.getImageList().get(1);
                String imgUrl3 = ad.getImageList().get(2);
                if (imgUrl1 != null) {
                    ImageLoader.loadImage(getContext(), imgUrl1, groupAdViewHolder.mGroupImage1);
                }
                if (imgUrl2 != null) {
                    ImageLoader.loadImage(getContext(), imgUrl2, groupAdViewHolder.mGroupImage2);
                }
                if (imgUrl3 != null) {
                    ImageLoader.loadImage(getContext(), imgUrl3, groupAdViewHolder.mGroupImage3);
                }
            }
            return groupAdView;
        }

        private View getLargeAdView(ViewGroup container, @NonNull GMNativeAdInfo ad) {
            View largeAdView = LayoutInflater.from(getContext()).inflate(R.layout.gm_listitem_ad_large_pic, container, false);
            LargeAdViewHolder largeAdViewHolder = new LargeAdViewHolder();
            largeAdViewHolder.mTitle = (TextView) largeAdView.findViewById(R.id.tv_listitem_ad_title);
            largeAdViewHolder.mDescription = (TextView) largeAdView.findViewById(R.id.tv_listitem_ad_desc);
            largeAdViewHolder.mSource = (TextView) largeAdView.findViewById(R.id.tv_listitem_ad_source);
            largeAdViewHolder.mLargeImage = (ImageView) largeAdView.findViewById(R.id.iv_listitem_image);
            largeAdViewHolder.mIcon = (ImageView) largeAdView.findViewById(R.id.iv_listitem_icon);
            largeAdViewHolder.mDislike = (ImageView) largeAdView.findViewById(R.id.iv_listitem_dislike);
            largeAdViewHolder.mCreativeButton = (Button) largeAdView.findViewById(R.id.btn_listitem_creative);
            largeAdViewHolder.mLogo = (RelativeLayout) largeAdView.findViewById(R.id.tt_ad_logo);
            largeAdViewHolder.app_info = (LinearLayout) largeAdView.findViewById(R.id.app_info);
            largeAdViewHolder.app_name = (TextView) largeAdView.findViewById(R.id.app_name);
            largeAdViewHolder.author_name = (TextView) largeAdView.findViewById(R.id.author_name);
            largeAdViewHolder.package_size = (TextView) largeAdView.findViewById(R.id.package_size);
            largeAdViewHolder.permissions_url = (TextView) largeAdView.findViewById(R.id.permissions_url);
            largeAdViewHolder.permissions_content = (TextView) largeAdView.findViewById(R.id.permissions_content);
            largeAdViewHolder.privacy_agreement = (TextView) largeAdView.findViewById(R.id.privacy_agreement);
            largeAdViewHolder.version_name = (TextView) largeAdView.findViewById(R.id.version_name);
            largeAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_large_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            bindData(largeAdView, largeAdViewHolder, ad, largeAdViewHolder.viewBinder);

            if (ad.getImageUrl() != null) {
                ImageLoader.loadImage(getContext(), ad.getImageUrl(), largeAdViewHolder.mLargeImage);
            }
            return largeAdView;
        }

        private View getSmallAdView(ViewGroup container, @NonNull GMNativeAdInfo ad) {
            View smallAdView = LayoutInflater.from(getContext()).inflate(R.layout.gm_listitem_ad_small_pic, null, false);
            SmallAdViewHolder smallAdViewHolder = new SmallAdViewHolder();
            smallAdViewHolder.mTitle = (TextView) smallAdView.findViewById(R.id.tv_listitem_ad_title);
            smallAdViewHolder.mSource = (TextView) smallAdView.findViewById(R.id.tv_listitem_ad_source);
            smallAdViewHolder.mDescription = (TextView) smallAdView.findViewById(R.id.tv_listitem_ad_desc);
            smallAdViewHolder.mSmallImage = (ImageView) smallAdView.findViewById(R.id.iv_listitem_image);
            smallAdViewHolder.mIcon = (ImageView) smallAdView.findViewById(R.id.iv_listitem_icon);
            smallAdViewHolder.mDislike = (ImageView) smallAdView.findViewById(R.id.iv_listitem_dislike);
            smallAdViewHolder.mCreativeButton = (Button) smallAdView.findViewById(R.id.btn_listitem_creative);
            smallAdViewHolder.app_info = (LinearLayout) smallAdView.findViewById(R.id.app_info);
            smallAdViewHolder.app_name = (TextView) smallAdView.findViewById(R.id.app_name);
            smallAdViewHolder.author_name = (TextView) smallAdView.findViewById(R.id.author_name);
            smallAdViewHolder.package_size = (TextView) smallAdView.findViewById(R.id.package_size);
            smallAdViewHolder.permissions_url = (TextView) smallAdView.findViewById(R.id.permissions_url);
            smallAdViewHolder.permissions_content = (TextView) smallAdView.findViewById(R.id.permissions_content);
            smallAdViewHolder.privacy_agreement = (TextView) smallAdView.findViewById(R.id.privacy_agreement);
            smallAdViewHolder.version_name = (TextView) smallAdView.findViewById(R.id.version_name);
            smallAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_small_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            bindData(smallAdView, smallAdViewHolder, ad, smallAdViewHolder.viewBinder);
            if (ad.getImageUrl() != null) {
                ImageLoader.loadImage(getContext(), ad.getImageUrl(), smallAdViewHolder.mSmallImage);
            }
            return smallAdView;
        }

        private View getVerticalAdView(ViewGroup container, @NonNull GMNativeAdInfo ad) {
            View verticalAdView = LayoutInflater.from(getContext()).inflate(R.layout.gm_listitem_ad_vertical_pic, container, false);
            VerticalAdViewHolder verticalAdViewHolder = new VerticalAdViewHolder();
            verticalAdViewHolder.mTitle = (TextView) verticalAdView.findViewById(R.id.tv_listitem_ad_title);
            verticalAdViewHolder.mSource = (TextView) verticalAdView.findViewById(R.id.tv_listitem_ad_source);
            verticalAdViewHolder.mDescription = (TextView) verticalAdView.findViewById(R.id.tv_listitem_ad_desc);
            verticalAdViewHolder.mVerticalImage = (ImageView) verticalAdView.findViewById(R.id.iv_listitem_image);
            verticalAdViewHolder.mIcon = (ImageView) verticalAdView.findViewById(R.id.iv_listitem_icon);
            verticalAdViewHolder.mDislike = (ImageView) verticalAdView.findViewById(R.id.iv_listitem_dislike);
            verticalAdViewHolder.mCreativeButton = (Button) verticalAdView.findViewById(R.id.btn_listitem_creative);
            verticalAdViewHolder.mLogo = (RelativeLayout) verticalAdView.findViewById(R.id.tt_ad_logo);
            verticalAdViewHolder.app_info = (LinearLayout) verticalAdView.findViewById(R.id.app_info);
            verticalAdViewHolder.app_name = (TextView) verticalAdView.findViewById(R.id.app_name);
            verticalAdViewHolder.author_name = (TextView) verticalAdView.findViewById(R.id.author_name);
            verticalAdViewHolder.package_size = (TextView) verticalAdView.findViewById(R.id.package_size);
            verticalAdViewHolder.permissions_url = (TextView) verticalAdView.findViewById(R.id.permissions_url);
            verticalAdViewHolder.permissions_content = (TextView) verticalAdView.findViewById(R.id.permissions_content);
            verticalAdViewHolder.privacy_agreement = (TextView) verticalAdView.findViewById(R.id.privacy_agreement);
            verticalAdViewHolder.version_name = (TextView) verticalAdView.findViewById(R.id.version_name);
            verticalAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_vertical_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .iconImageId(R.id.iv_listitem_icon)
                    .callToActionId(R.id.btn_listitem_creative)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .build();
            bindData(verticalAdView, verticalAdViewHolder, ad, verticalAdViewHolder.viewBinder);

            if (ad.getImageUrl() != null) {
                ImageLoader.loadImage(getContext(), ad.getImageUrl(), verticalAdViewHolder.mVerticalImage);
            }
            return verticalAdView;
        }

        private View getVideoView(ViewGroup container, @NonNull GMNativeAdInfo ad) {
            View videoAdView = null;
            try {
                videoAdView = LayoutInflater.from(getContext()).inflate(R.layout.gm_listitem_ad_large_video, container, false);
                VideoAdViewHolder largeVideoAdViewHolder = new VideoAdViewHolder();
                largeVideoAdViewHolder.mTitle = (TextView) videoAdView.findViewById(R.id.tv_listitem_ad_title);
                largeVideoAdViewHolder.mDescription = (TextView) videoAdView.findViewById(R.id.tv_listitem_ad_desc);
                largeVideoAdViewHolder.mSource = (TextView) videoAdView.findViewById(R.id.tv_listitem_ad_source);
                largeVideoAdViewHolder.videoView = (FrameLayout) videoAdView.findViewById(R.id.iv_listitem_video);
                largeVideoAdViewHolder.mIcon = (ImageView) videoAdView.findViewById(R.id.iv_listitem_icon);
                largeVideoAdViewHolder.mDislike = (ImageView) videoAdView.findViewById(R.id.iv_listitem_dislike);
                largeVideoAdViewHolder.mCreativeButton = (Button) videoAdView.findViewById(R.id.btn_listitem_creative);
                largeVideoAdViewHolder.mLogo = (RelativeLayout) videoAdView.findViewById(R.id.tt_ad_logo);
                largeVideoAdViewHolder.app_info = (LinearLayout) videoAdView.findViewById(R.id.app_info);
                largeVideoAdViewHolder.app_name = (TextView) videoAdView.findViewById(R.id.app_name);
                largeVideoAdViewHolder.author_name = (TextView) videoAdView.findViewById(R.id.author_name);
                largeVideoAdViewHolder.package_size = (TextView) videoAdView.findViewById(R.id.package_size);
                largeVideoAdViewHolder.permissions_url = (TextView) videoAdView.findViewById(R.id.permissions_url);
                largeVideoAdViewHolder.permissions_content = (TextView) videoAdView.findViewById(R.id.permissions_content);
                largeVideoAdViewHolder.privacy_agreement = (TextView) videoAdView.findViewById(R.id.privacy_agreement);
                largeVideoAdViewHolder.version_name = (TextView) videoAdView.findViewById(R.id.version_name);
                largeVideoAdViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_large_video)
                        .titleId(R.id.tv_listitem_ad_title)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .mediaViewIdId(R.id.iv_listitem_video)
                        .callToActionId(R.id.btn_listitem_creative)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build();
                bindData(videoAdView, largeVideoAdViewHolder, ad, largeVideoAdViewHolder.viewBinder);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return videoAdView;

        }

        private void bindData(View container, AdViewHolder viewHolder, final GMNativeAdInfo ad, GMViewBinder binder) {
            WeakReference<Activity> activity = ActivityStack.getInstance().getActivity();

            if (ad.hasDislike()) {
                if (activity != null && activity.get() != null) {
                    final GMAdDislike ttAdDislike = ad.getDislikeDialog(activity.get());
                    viewHolder.mDislike.setVisibility(View.VISIBLE);
                    viewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ttAdDislike.showDislikeDialog();
                            ttAdDislike.setDislikeCallback(new GMDislikeCallback() {
                                @Override
                                public void onSelected(int position, String value) {
                                    if (DEBUG) {
                                        Log.d(TAG, StringDecoder.decode("") + value);
                                    }
                                    notifyAdDismissed();
                                }

                                @Override
                                public void onCancel() {
                                    if (DEBUG) {
                                        Log.d(TAG, StringDecoder.decode(""));
                                    }
                                }

                                @Override
                                public void onRefuse() {

                                }

                                @Override
                                public void onShow() {

                                }
                            });
                        }
                    });
                }
            } else {
                if (viewHolder.mDislike != null) {
                    viewHolder.mDislike.setVisibility(View.GONE);
                }
            }

            //downloadAppInfo
            setDownLoadAppInfo(ad, viewHolder);

            List<View> clickViews = new ArrayList<>();
            clickViews.add(container);
            clickViews.add(viewHolder.mSource);
            clickViews.add(viewHolder.mTitle);
            clickViews.add(viewHolder.mDescription);
            clickViews.add(viewHolder.mIcon);
            if (viewHolder instanceof LargeAdViewHolder) {
                LargeAdViewHolder largeVH = (LargeAdViewHolder) viewHolder;
                clickViews.add(largeVH.mLargeImage);

            } else if (viewHolder instanceof SmallAdViewHolder) {
                SmallAdViewHolder smallAdViewHolder = (SmallAdViewHolder) viewHolder;
                clickViews.add(smallAdViewHolder.mSmallImage);
            } else if (viewHolder instanceof VerticalAdViewHolder) {
                VerticalAdViewHolder verticalAdViewHolder = (VerticalAdViewHolder) viewHolder;
                clickViews.add(verticalAdViewHolder.mVerticalImage);
            } else if (viewHolder instanceof VideoAdViewHolder) {
                VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder) viewHolder;
                clickViews.add(videoAdViewHolder.videoView);

            } else if (viewHolder instanceof GroupAdViewHolder) {
                GroupAdViewHolder groupViewHolder = (GroupAdViewHolder) viewHolder;
                clickViews.add(groupViewHolder.mGroupImage1);
                clickViews.add(groupViewHolder.mGroupImage2);
                clickViews.add(groupViewHolder.mGroupImage3);
            }
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(viewHolder.mCreativeButton);
            if (activity != null && activity.get() != null) {
                ad.registerView(activity.get(), (ViewGroup) container, clickViews, creativeViews, binder);
            }

            viewHolder.mTitle.setText(ad.getTitle());
            viewHolder.mDescription.setText(ad.getDescription());
            viewHolder.mSource.setText(TextUtils.isEmpty(ad.getSource()) ? StringDecoder.decode("") : ad.getSource());
            String iconUrl = ad.getIconUrl();
            if (iconUrl != null) {
                ImageLoader.loadImage(getContext(), iconUrl, viewHolder.mIcon);
            }
            Button creativeButton = viewHolder.mCreativeButton;
            switch (ad.getInteractionType()) {
                case 2:
                case 3:
                    creativeButton.setVisibility(View.VISIBLE);
                    creativeButton.setText(TextUtils.isEmpty(ad.getActionText()) ? StringDecoder.decode("") : ad.getActionText());
                    break;
                case 4:
                    creativeButton.setVisibility(View.VISIBLE);
                    creativeButton.setText(TextUtils.isEmpty(ad.getActionText()) ? StringDecoder.decode("") : ad.getActionText());
                    break;
                case 5:
                    creativeButton.setVisibility(View.VISIBLE);
                    creativeButton.setText(StringDecoder.decode(""));
                    break;
                default:
                    creativeButton.setVisibility(View.GONE);
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
            }
        }

        private String getPermissionsContent(Map<String, String> permissionsMap) {
            if (permissionsMap == null) {
                return "";
            }
            StringBuffer permisSb = new StringBuffer();
            for (String key : permissionsMap.keySet()) {
                permisSb.append(key + StringDecoder.decode("") + permissionsMap.get(key) + " \n");
            }
            return permisSb.toString();
        }

        private void setDownLoadAppInfo(GMNativeAdInfo ad, AdViewHolder adViewHolder) {
            if (adViewHolder == null) {
                return;
            }
            if (ad == null || ad.getNativeAdAppInfo() == null) {
                adViewHolder.app_info.setVisibility(View.GONE);
            } else {
                adViewHolder.app_info.setVisibility(View.VISIBLE);
                GMNativeAdAppInfo appInfo = ad.getNativeAdAppInfo();
                adViewHolder.app_name.setText(new StringBuilder(StringDecoder.decode("")).append(appInfo.getAppName()).toString());
                adViewHolder.author_name.setText(new StringBuilder(StringDecoder.decode("")).append(appInfo.getAuthorName()).toString());
                adViewHolder.package_size.setText(new StringBuilder(StringDecoder.decode("")).append(appInfo.getPackageSizeBytes()).toString());
                adViewHolder.permissions_url.setText(new StringBuilder(StringDecoder.decode("")).append(appInfo.getPermissionsUrl()).toString());
                adViewHolder.privacy_agreement.setText(new StringBuilder(StringDecoder.decode("")).append(appInfo.getPrivacyAgreement()).toString());
                adViewHolder.version_name.setText(new StringBuilder(StringDecoder.decode("")).append(appInfo.getVersionName()).toString());
                adViewHolder.permissions_content.setText(new StringBuilder(StringDecoder.decode("")).append(getPermissionsContent(appInfo.getPermissionsMap())).toString());
            }
        }

        @Override
        public void setContentNative(@Nullable GMBannerAd gmBannerAd) {
            if (gmBannerAd != null) {
                AdStyle style = mBaseAdParameter.adStyleType;
                if (style == null) {
                    style = AdStyle.DEFAULT;
                }
                final BaseNativeAd.Builder renderer = new BaseNativeAd.Builder(this, mBaseAdParameter);
                renderer.withBanner(false);
                renderer.withNative(true);
                renderer.withStyle(style);
                renderer.build();
            }
        }

        @Override
        public void showDislikeDialog() {
        }

        @Override
        public long getExpiredTime() {
            // 30 minutes
            return 1000 * 60 * 30;
        }
    }

    public static class VideoAdViewHolder extends AdViewHolder {

        public FrameLayout videoView;

        private VideoAdViewHolder() {
            super();
        }
    }

    public static class LargeAdViewHolder extends AdViewHolder {

        public ImageView mLargeImage;

        private LargeAdViewHolder() {
            super();
        }
    }

    public static class SmallAdViewHolder extends AdViewHolder {
        public ImageView mSmallImage;

        private SmallAdViewHolder() {
            super();
        }
    }

    public static class VerticalAdViewHolder extends AdViewHolder {
        public ImageView mVerticalImage;

        private VerticalAdViewHolder() {
            super();
        }
    }

    public static class GroupAdViewHolder extends AdViewHolder {
        public ImageView mGroupImage1;
        public ImageView mGroupImage2;
        public ImageView mGroupImage3;

        private GroupAdViewHolder() {
            super();
        }
    }

    public static class AdViewHolder {
        public TextView mTitle;
        public TextView mDescription;
        public ImageView mIcon;
        public ImageView mDislike;
        public Button mCreativeButton;
        public TextView mSource;
        public RelativeLayout mLogo;
        public LinearLayout app_info;
        public TextView app_name;
        public TextView author_name;
        public TextView package_size;
        public TextView permissions_url;
        public TextView permissions_content;
        public TextView privacy_agreement;
        public TextView version_name;
        public GMViewBinder viewBinder;

        private AdViewHolder() {
        }
    }

    public static class GroMoreBannerLoader extends BaseNativeAdLoader<GMBannerAd> {

        @Nullable
        public final String sourceTypeTag;

        public GroMoreBannerLoader(Context context, NativeAdFields adFields, AdListener adListener, @Nullable String type) {
            super(context, adFields, adListener);
            this.sourceTypeTag = type;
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
                AdError2 adError2 = new AdError2(AdResultType.REQUEST_FAILED.code, AdResultType.REQUEST_FAILED.message);
                fail(adError2, adError2.message);
                return;
            }
            if (TextUtils.isEmpty(this.placementId)) {
                AdError2 adError2 = new AdError2(AdResultType.PLACEMENT_EMPTY.code, AdResultType.PLACEMENT_EMPTY.message);
                fail(adError2, adError2.message);
                return;
            }
            loadBannerAd(this.placementId);
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.BANNER;
        }

        @Override
        public BaseNativeAd<GMBannerAd> onHulkAdSucceed(GMBannerAd ad) {
            return new GroMoreStaticBannerAd(mContext, this, ad);
        }

        /**
         * load a static banner
         */
        private void loadBannerAd(String adUnitId) {

            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + adUnitId);
            }
            // 1.create ad slot
            WeakReference<Activity> curActivity = ActivityStack.getInstance().getActivity();
            if (curActivity == null || curActivity.get() == null) {
                AdError2 adError2 = new AdError2(AdResultType.PLACEMENT_INVALID.code, AdResultType.PLACEMENT_INVALID.message);
                fail(adError2, adError2.message);
                return;
            }
            final GMBannerAd mTTBannerAd = new GMBannerAd(curActivity.get(), adUnitId);
            int dp = ScreenDisplayUtils.dp2px(curActivity.get().getApplicationContext(), 40.0F);
            int height = ScreenDisplayUtils.dp2px(curActivity.get().getApplicationContext(), 13.0F);
            // set the upper right corner Logo layout parameters of the view
            FrameLayout.LayoutParams logoLayoutParams =
                    new FrameLayout.LayoutParams(dp, height,
                            Gravity.RIGHT | Gravity.TOP);
            GMAdSlotGDTOption.Builder gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption();
            gdtBuilder.setNativeAdLogoParams(logoLayoutParams);

            GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                    .setBannerSize(3)
                    .setAllowShowCloseBtn(true)
                    .setBidNotify(true)
                    .setGMAdSlotGDTOption(gdtBuilder.build())
                    .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                    .setMuted(true)
                    .build();

            // 2.load ad
            mTTBannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                        List<GMAdEcpmInfo> multiBiddingEcpm = mTTBannerAd.getMultiBiddingEcpm();
                        if (multiBiddingEcpm != null && !multiBiddingEcpm.isEmpty()) {
                            for (GMAdEcpmInfo gmEcpmInfo : multiBiddingEcpm) {
                                Log.e(TAG, StringDecoder.decode("") + gmEcpmInfo.getAdNetworkPlatformId() + StringDecoder.decode("") + gmEcpmInfo.getAdNetworkRitId()
                                        + StringDecoder.decode("") + gmEcpmInfo.getReqBiddingType() + StringDecoder.decode("") + gmEcpmInfo.getPreEcpm()
                                        + StringDecoder.decode("") + gmEcpmInfo.getLevelTag() + StringDecoder.decode("") + gmEcpmInfo.getErrorMsg()
                                        + StringDecoder.decode("") + gmEcpmInfo.getRequestId() + StringDecoder.decode("") + gmEcpmInfo.getAdNetworkPlatformName()
                                        + StringDecoder.decode("") + gmEcpmInfo.getCustomAdNetworkPlatformName());
                            }
                        }

                        GMAdEcpmInfo bestEcpm = mTTBannerAd.getBestEcpm();
                        if (bestEcpm != null) {
                            Log.e(TAG, StringDecoder.decode("") + bestEcpm.getAdNetworkPlatformId() + StringDecoder.decode("") + bestEcpm.getAdNetworkRitId()
                                    + StringDecoder.decode("") + bestEcpm.getReqBiddingType() + StringDecoder.decode("") + bestEcpm.getPreEcpm()
                                    + StringDecoder.decode("") + bestEcpm.getLevelTag() + StringDecoder.decode("") + bestEcpm.getErrorMsg()
                                    + StringDecoder.decode("") + bestEcpm.getRequestId() + StringDecoder.decode("") + bestEcpm.getAdNetworkPlatformName()
                                    + StringDecoder.decode("") + bestEcpm.getCustomAdNetworkPlatformName());
                        }
                        List<GMAdEcpmInfo> cacheList = mTTBannerAd.getCacheList();
                        if (cacheList != null && !cacheList.isEmpty()) {
                            for (GMAdEcpmInfo gmEcpmInfo : cacheList) {
                                Log.e(TAG, StringDecoder.decode("") + gmEcpmInfo.getAdNetworkPlatformId() + StringDecoder.decode("") + gmEcpmInfo.getAdNetworkRitId()
                                        + StringDecoder.decode("") + gmEcpmInfo.getReqBiddingType() + StringDecoder.decode("") + gmEcpmInfo.getPreEcpm()
                                        + StringDecoder.decode("") + gmEcpmInfo.getLevelTag() + StringDecoder.decode("") + gmEcpmInfo.getErrorMsg()
                                        + StringDecoder.decode("") + gmEcpmInfo.getRequestId() + StringDecoder.decode("") + gmEcpmInfo.getAdNetworkPlatformName()
                                        + StringDecoder.decode("") + gmEcpmInfo.getCustomAdNetworkPlatformName());
                            }
                        }
                    }
                    if (mLoadAdBase != null) {
                        GMAdEcpmInfo showEcpm = mTTBannerAd.getShowEcpm();
                        if (showEcpm != null) {
                            mLoadAdBase.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                        }
                    }
                    String hulkSource = GroMoreInitHelper.getHulkSource(mTTBannerAd).orNull();
                    if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(hulkSource)
                            || BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(hulkSource, StringDecoder.decode(""))) {
                        AdError2 adError2 = new AdError2(AdResultType.INTERCEPTED.code, AdResultType.INTERCEPTED.message);
                        fail(adError2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError2.message + StringDecoder.decode("") + adError2.code + StringDecoder.decode("")));
                        return;
                    }
                    succeed(mTTBannerAd);
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    if (DEBUG) {
                        if (adError != null) {
                            Log.e(TAG, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message);
                        }
                        if (mTTBannerAd != null) {
                            Log.d(TAG, StringDecoder.decode("") + mTTBannerAd.getAdLoadInfoList().toString());
                        }
                    }
                    if (adError == null) {
                        AdError2 adError2 = new AdError2(AdResultType.UNKNOWN.code, AdResultType.UNKNOWN.message);
                        fail(adError2, "");
                        return;
                    }
                    AdError2 adError2 = new AdError2(AdResultType.UNKNOWN.code, AdResultType.UNKNOWN.message, StringDecoder.decode("") + adError.code, adError.message);
                    final String format = MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode(""));
                    fail(adError2, format);
                }
            });

        }
    }
}
