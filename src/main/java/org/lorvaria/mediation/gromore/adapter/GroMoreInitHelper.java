package org.lorvaria.mediation.gromore.adapter;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.lorvaria.mediation.gromore.GroMoreConfiguration;

import app.base.core.AppLabelProvider;
import app.ads.core.impl.common.ManifestMetaDataReader;
import app.ads.config.CacheConfig;
import app.ads.config.BlockReporter;
import app.common.util.StringDecoder;

public class GroMoreInitHelper {

    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;

    public static AtomicBoolean isInit = new AtomicBoolean(false);
    public static final AtomicBoolean configSuccess = new AtomicBoolean(false);

    public static String appId;
    // 用户ID
    public static String userId;
    // 用户渠道
    public static String userChannel;
    // 用户子渠道
    public static String userSubChannel;
    // 用户价值分组
    public static String userValueGroup;
    // 自定义信息map
    public static Map<String, String> userCustomInfos = null;

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static GMAdConfig buildV2Config(Context context) {
        final GMPangleOption.Builder optionBuilder = new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("");

        if (!BlockReporter.getInstance(context).isEnabled(StringDecoder.decode(""))) {
            optionBuilder.setDirectDownloadNetworkType(4, 3, 5, 1);
        }
        final GMPangleOption option = optionBuilder.build();

        final String appName = AppLabelProvider.getAppName();

        final GMAdConfig.Builder builder = new GMAdConfig.
                Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(DEBUG)
                .setOpenAdnTest(DEBUG)
                .setPublisherDid(getAndroidId(context))
                .setPangleOption(option)
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public final boolean isCanUsePhoneState() {
                        return true;
                    }
                });

        // 如果用户ID，用户渠道，用户子渠道都不为空，那么认为用户信息已经获取
        if (!TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(userChannel)
                && !TextUtils.isEmpty(userSubChannel)) {
            final GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
            userInfoForSegment.setUserId(userId);
            userInfoForSegment.setGender(StringDecoder.decode(""));
            userInfoForSegment.setChannel(userChannel);
            userInfoForSegment.setSubChannel(userSubChannel);
            userInfoForSegment.setAge(999);
            userInfoForSegment.setUserValueGroup(userValueGroup);
            userInfoForSegment.setCustomInfos(userCustomInfos);
            builder.setConfigUserInfoForSegment(userInfoForSegment);
        }
        return builder.build();
    }

    public static String getValueWithKey(Context context, String key) {
        String value = null;
        try {
            value = CacheConfig.getInstance(context).getString(key);
            if (TextUtils.isEmpty(value)) {
                value = ManifestMetaDataReader.getMetaData(context, key);
            }
        } catch (Exception e) {

        }

        return value;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * 初始化穿山甲聚合平台
     */
    public static void init(final Context context) {
        if (isInit.get()) {
            return;
        }

        if (TextUtils.isEmpty(appId)) {
            appId = GroMoreConfiguration.getInstance().getAppId();
        }

        if (TextUtils.isEmpty(userId)) {
            userId = getValueWithKey(context, StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(userChannel)) {
            userChannel = getValueWithKey(context, StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(userSubChannel)) {
            userSubChannel = getValueWithKey(context, StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(userValueGroup)) {
            userValueGroup = getValueWithKey(context, StringDecoder.decode(""));
        }

        userCustomInfos = new HashMap<>();
        final String customInfo = getValueWithKey(context, StringDecoder.decode(""));

        if (!TextUtils.isEmpty(customInfo)) {
            final String[] array = customInfo.split(StringDecoder.decode(""));

            if (array.length > 0) {
                for (String item : array) {
                    String[] strings = item.split(StringDecoder.decode(""));

                    if (strings.length > 1) {
                        userCustomInfos.put(strings[0], strings[1]);
                    }
                }
            }
        }

        if(TextUtils.isEmpty(appId)){
            return;
        }

        isInit.set(true);

        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            @Override
            public final void configLoad() {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                configSuccess.set(true);
            }
        });

        GMMediationAdSdk.initialize(context, buildV2Config(context));
    }

    @NonNull
    public static Optional<String> getHulkSource(@Nullable TTLoadBase ad) {
        if (ad == null) return Optional.absent();
        GMAdEcpmInfo it = ad.getShowEcpm();
        if (it != null) {
            String source = Strings.nullToEmpty(it.getAdNetworkPlatformName());
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
        }
        return Optional.absent();
    }

    @NonNull
    public static Optional<String> getHulkSource(@Nullable Object ad) {
        if (ad == null) return Optional.absent();
        GMAdEcpmInfo adEcpmInfo = null;
        if(ad instanceof GMNativeAd){
            adEcpmInfo = ((GMNativeAd)ad).getShowEcpm();
        }
        else if(ad instanceof GMDrawAd){
            adEcpmInfo = ((GMDrawAd)ad).getShowEcpm();
        }
        if (adEcpmInfo != null) {
            String source = Strings.nullToEmpty(adEcpmInfo.getAdNetworkPlatformName());
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
            if (source.equals(StringDecoder.decode(""))) {
                return Optional.of(StringDecoder.decode(""));
            }
        }
        return Optional.absent();
    }

    public static boolean getInitStatus() {
        return isInit.get();
    }

}
