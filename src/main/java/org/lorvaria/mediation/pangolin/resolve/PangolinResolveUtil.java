package org.lorvaria.mediation.pangolin.resolve;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.config.ConfigInfo;

import app.common.util.StringDecoder;

public class PangolinResolveUtil {

    public final static String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;

    /**
     * Splash 获取对应信息
     * @param splashAd
     */
    public static ConfigInfo resolveSplashAdInfo(TTSplashAd splashAd){
        try {
            Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object mSplashAdImpl = field.get(splashAd);

            Method method = mSplashAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mSplashAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 视频广告获取对应信息
     * @param rewardVideoAd
     */
    public static ConfigInfo resolveRewardAdInfo(TTRewardVideoAd rewardVideoAd){
        if (rewardVideoAd == null) {
            return null;
        }
        try {
            Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object mRewardVideoAdImpl = field.get(rewardVideoAd);

            Method method = mRewardVideoAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mRewardVideoAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 全屏视频广告获取对应信息
     * @param fullScreenVideoAd
     */
    public static ConfigInfo resolveFullVideoAdInfo(TTFullScreenVideoAd fullScreenVideoAd){
        if (fullScreenVideoAd == null) {
            return null;
        }
        try {
            Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object mRewardVideoAdImpl = field.get(fullScreenVideoAd);

            Method method = mRewardVideoAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mRewardVideoAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 视频自渲染广告获取对应信息
     * @param nativeDrawFeedAd
     */
    public static ConfigInfo resolveNativeDrawAdInfo(TTDrawFeedAd nativeDrawFeedAd){
        if (nativeDrawFeedAd == null) {
            return null;
        }
        try {
            Field field = nativeDrawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object mNativeDrawAdImpl = field.get(nativeDrawFeedAd);

            Method method = mNativeDrawAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mNativeDrawAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * banner广告获取对应信息
     * @param bannerAd
     */
    public static ConfigInfo resolvePangolinBannerAdInfo(TTBannerAd bannerAd){
        if (bannerAd == null) {
            return null;
        }
        try {
            Field field = bannerAd.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object pangolinBannerAdImpl = field.get(bannerAd);

            Method method = pangolinBannerAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,pangolinBannerAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 原生模板广告获取对应信息
     * @param nativeExpressAd
     */
    public static ConfigInfo resolveNativeExpressAdInfo(TTNativeExpressAd nativeExpressAd){
        if (nativeExpressAd == null) {
            return null;
        }
        try {
            Field field = null;
            try{
                field = nativeExpressAd.getClass().getDeclaredField(StringDecoder.decode(""));
            }catch (NoSuchFieldException e){
                e.printStackTrace();
                try{
                    field = nativeExpressAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
                }catch (NoSuchFieldException e1){
                    e1.printStackTrace();
                    field = nativeExpressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
                }
            }
            field.setAccessible(true);
            Object mNativeExpressAdImpl = field.get(nativeExpressAd);


            Method method = mNativeExpressAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mNativeExpressAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * 插屏模版广告获取对应信息
     * @param interstitialExpressAd
     */
    public static ConfigInfo resolveInterstitialExpressAdInfo(TTNativeExpressAd interstitialExpressAd){
        if (interstitialExpressAd == null) {
            return null;
        }
        try {
            Field field = interstitialExpressAd.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object mInterstitialExpressAdImpl = field.get(interstitialExpressAd);

            Method method = mInterstitialExpressAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mInterstitialExpressAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 信息流广告获取对应信息
     * @param tNativeAd
     */
    public static ConfigInfo resolveNativeFeedAdInfo(TTFeedAd tNativeAd){
        if (tNativeAd == null) {
            return null;
        }
        try {
            Field field = tNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            if(!field.isAccessible()) {
                field.setAccessible(true);
            }
            Object mNativeAdImpl = field.get(tNativeAd);

            Method method = mNativeAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mNativeAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 原生自渲染广告获取对应信息
     * @param nativeAd
     */
    public static ConfigInfo resolveNativeBannerAdInfo(TTNativeAd nativeAd){
        if (nativeAd == null) {
            return null;
        }
        try {
            Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            if(!field.isAccessible()) {
                field.setAccessible(true);
            }
            Object mNativeAdImpl = field.get(nativeAd);

            Method method = mNativeAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
            if(!method.isAccessible()) {
                method.setAccessible(true);
            }
            ConfigInfo configInfo = commonPrase(method,mNativeAdImpl);
            return configInfo;
        } catch (Exception e) {
        }
        return null;
    }

    public static ConfigInfo commonPrase(Method method , Object obj) throws  IllegalAccessException, InvocationTargetException, JSONException {
        JSONObject jsonObject = (JSONObject) (method.invoke(obj));
        ConfigInfo configInfo = null;
        if (jsonObject != null) {

            configInfo = new ConfigInfo();

            {
                {
                    if(jsonObject.has(StringDecoder.decode(""))){
                        String appKey = jsonObject.getString(StringDecoder.decode(""));
                        if(!TextUtils.isEmpty(appKey)){
                            configInfo.appKey =  appKey;
                        }
                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        String appId = jsonObject.getString(StringDecoder.decode(""));
                        if(!TextUtils.isEmpty(appId)){
                            configInfo.appId =  appId;
                        }
                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        JSONObject appCommonParams = jsonObject.getJSONObject(StringDecoder.decode(""));

                        if(appCommonParams.has(StringDecoder.decode(""))){
                            String osVersion = appCommonParams.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(osVersion)){
                                configInfo.osVersion =  osVersion;
                            }
                        }
                        if(appCommonParams.has(StringDecoder.decode(""))){
                            String buildNumber= appCommonParams.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(buildNumber)){
                                configInfo.buildNumber =  buildNumber;
                            }
                        }
                        if(appCommonParams.has(StringDecoder.decode(""))){
                            String regionCode= appCommonParams.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(regionCode)){
                                configInfo.regionCode =  regionCode;
                            }
                        }
                        if(appCommonParams.has(StringDecoder.decode(""))){
                            String packageName= appCommonParams.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(packageName)){
                                configInfo.packageName =  packageName;
                            }
                        }

                        if(appCommonParams.has(StringDecoder.decode(""))){
                            String deviceType= appCommonParams.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(deviceType)){
                                configInfo.deviceType =  deviceType;
                            }
                        }
                        if(appCommonParams.has(StringDecoder.decode(""))
                                && appCommonParams.has(StringDecoder.decode(""))){
                            String osInfoName = appCommonParams.getString(StringDecoder.decode(""));
                            String osInfoValue = appCommonParams.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(osInfoName) && !TextUtils.isEmpty(osInfoValue)){
                                configInfo.osInfo =  osInfoName + StringDecoder.decode("") + osInfoValue;
                            }
                        }
                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        String channelId = jsonObject.getString(StringDecoder.decode(""));
                        if(!TextUtils.isEmpty(channelId)){
                            configInfo.channelId =  channelId;
                        }
                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        JSONArray extAdslotParams = jsonObject.getJSONArray(StringDecoder.decode(""));
                        if(extAdslotParams != null){
                            if(extAdslotParams != null && extAdslotParams.length() > 0){
                                JSONObject extAdslotParamsObject = extAdslotParams.getJSONObject(0);
                                if(extAdslotParamsObject != null && extAdslotParamsObject.has(StringDecoder.decode(""))){
                                    String adSlotId = extAdslotParamsObject.getString(StringDecoder.decode(""));
                                    if(!TextUtils.isEmpty(adSlotId)){
                                        configInfo.adSlotId =  adSlotId;
                                    }
                                }

                                if(extAdslotParamsObject != null && extAdslotParamsObject.has(StringDecoder.decode(""))
                                        && extAdslotParamsObject.has(StringDecoder.decode(""))){
                                    String adSlotKeyName = extAdslotParamsObject.getString(StringDecoder.decode(""));
                                    String adSlotKeyValue= extAdslotParamsObject.getString(StringDecoder.decode(""));
                                    if(!TextUtils.isEmpty(adSlotKeyName) && !TextUtils.isEmpty(adSlotKeyValue)){
                                        configInfo.adSlotKey = adSlotKeyName + StringDecoder.decode("") +adSlotKeyValue;
                                    }
                                }
                            }
                        }
                    }

                    {
                        if(jsonObject.has(StringDecoder.decode(""))){
                            JSONObject sdkExtraInfo = jsonObject.getJSONObject(StringDecoder.decode(""));
                            if(sdkExtraInfo != null && sdkExtraInfo.has(StringDecoder.decode(""))){
                                String adPosId = sdkExtraInfo.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(adPosId)){
                                    configInfo.adPosId =  adPosId;
                                }
                            }
                            if(sdkExtraInfo != null && sdkExtraInfo.has(StringDecoder.decode(""))
                                    && sdkExtraInfo.has(StringDecoder.decode(""))){
                                String sdkVersionName = sdkExtraInfo.getString(StringDecoder.decode(""));
                                String sdkVersionValue = sdkExtraInfo.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(sdkVersionName) && !TextUtils.isEmpty(sdkVersionValue)){
                                    configInfo.sdkVersion =  sdkVersionName + StringDecoder.decode("") + sdkVersionValue;
                                }
                            }
                        }
                    }

                    {
                        if(jsonObject.has(StringDecoder.decode(""))){
                            JSONObject devExtraInfo = jsonObject.getJSONObject(StringDecoder.decode(""));
                            if(devExtraInfo != null && devExtraInfo.has(StringDecoder.decode(""))){
                                String modelName = devExtraInfo.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(modelName)){
                                    configInfo.modelName =  modelName;
                                }
                            }
                        }
                    }

                    {
                        if(jsonObject.has(StringDecoder.decode(""))){
                            JSONObject deviceParams = jsonObject.getJSONObject(StringDecoder.decode(""));

                            if(deviceParams != null && deviceParams.has(StringDecoder.decode(""))){
                                String deviceBrand= deviceParams.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(deviceBrand)){
                                    configInfo.deviceBrand =  deviceBrand;
                                }
                            }

                            if(deviceParams != null && deviceParams.has(StringDecoder.decode(""))){
                                String deviceOs= deviceParams.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(deviceOs)){
                                    configInfo.deviceOs =  deviceOs;
                                }
                            }

                            if(deviceParams != null && deviceParams.has(StringDecoder.decode(""))){
                                String networkType= deviceParams.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(networkType)){
                                    configInfo.networkType =  networkType;
                                }
                            }

                            if(deviceParams != null && deviceParams.has(StringDecoder.decode(""))){
                                String carrier= deviceParams.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(carrier)){
                                    configInfo.carrier =  carrier;
                                }
                            }

                            if(deviceParams != null && deviceParams.has(StringDecoder.decode(""))){
                                String language= deviceParams.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(language)){
                                    configInfo.language =  language;
                                }
                            }

                            if(deviceParams != null && deviceParams.has(StringDecoder.decode(""))){
                                String timeZone= deviceParams.getString(StringDecoder.decode(""));
                                if(!TextUtils.isEmpty(timeZone)){
                                    configInfo.timezone =  timeZone;
                                }
                            }
                        }


                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        String ip = jsonObject.getString(StringDecoder.decode(""));
                        if(!TextUtils.isEmpty(ip)){
                            configInfo.ip =  ip;
                        }
                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        String userId = jsonObject.getString(StringDecoder.decode(""));
                        if(!TextUtils.isEmpty(userId)){
                            configInfo.userId =  userId;
                        }
                    }

                    if(jsonObject.has(StringDecoder.decode(""))){
                        JSONObject imageAcceptedSize = jsonObject.getJSONObject(StringDecoder.decode(""));
                        if(imageAcceptedSize != null && imageAcceptedSize.has(StringDecoder.decode(""))){
                            String screenSize = imageAcceptedSize.getString(StringDecoder.decode(""));
                            if(!TextUtils.isEmpty(screenSize)){
                                configInfo.screenSize =  screenSize;
                            }
                        }
                    }
                }

            }
        }
        return configInfo;
    }

}
