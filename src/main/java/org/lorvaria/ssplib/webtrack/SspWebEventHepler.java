package org.lorvaria.ssplib.webtrack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import org.lorvaria.ssplib.SspAdOffer;
import org.lorvaria.ssplib.webtrack.until.OpenWeChatAppUtil;

import app.adid.helper.PackageUtils;
import app.context.core.AppContextHolder;
import app.analytics.proxy.ProxyReporter;

import app.common.util.StringDecoder;

public final class SspWebEventHepler {
    public boolean isWebAddFansEvents;
    public boolean isWebClickEvents;
    public boolean isWebLoadStatusEvents;
    public boolean isWebOpenWechatEvents;
    public boolean isWebWechatStayTimeEvents;
    public String webUrl = "";
    public long webCreateTime;
    public long webLoadTime;
    public long webOpenWechatTime;
    public long webAddFansTime;

    public static final boolean DEBUG = false;
    public static String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion();

    private final long getWebLoadStatusTime() {
        long time = -1L;
        if (webCreateTime != 0L && webLoadTime != 0L) {
            time = webLoadTime - webCreateTime;
        }
        return time;
    }

    private final long getWebOpenWechatTime() {
        long time = -1L;
        if (webOpenWechatTime != 0L && webAddFansTime != 0L) {
            time = webOpenWechatTime - webAddFansTime;
        }
        return time;
    }

    private final long getWebAddFansTime() {
        long time = -1L;
        if (webAddFansTime != 0L && webLoadTime != 0L) {
            time = webAddFansTime - webLoadTime;
        }
        return time;
    }

    public final String getWechatVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals(OpenWeChatAppUtil.Companion.getWECHAT_PACKGE_NAME())) {
                versionName = packageInfo.versionName;
                if (DEBUG) {
                    Log.i(TAG, StringDecoder.decode("") + versionName);
                }
                break;
            }
        }
        return versionName;
    }

    /***
     * webview 加载页面打点
     *
     */
    public final void logWebLoadStatusEvents(SspAdOffer offer, String url, String status) {
        if (offer == null || isWebLoadStatusEvents) {
            return;
        }

        webLoadTime = SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        String uuid = offer.getUuid$ssplib_1_6_6_glide4xRelease();
        bundle.putString(StringDecoder.decode(""), uuid);
        bundle.putString(StringDecoder.decode(""), url);
        long loadStatusTime = getWebLoadStatusTime();
        bundle.putLong(StringDecoder.decode(""), loadStatusTime);
        bundle.putString(StringDecoder.decode(""), status);
        bundle.putString(StringDecoder.decode(""), webUrl);
        String placementId = offer.getAdPlacementId();
        bundle.putString(StringDecoder.decode(""), placementId);
        if (DEBUG) {
            Log.i(TAG, StringDecoder.decode("") + bundle);
        }
        ProxyReporter.getInstance().report(84018037, bundle);
        isWebLoadStatusEvents = true;
    }

    /**
     * 打开微信
     */
    public final void logWebOpenWechatEvents(SspAdOffer offer, String type) {
        if (offer == null || isWebOpenWechatEvents) {
            return;
        }

        webOpenWechatTime = SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        String uuid = offer.getUuid$ssplib_1_6_6_glide4xRelease();
        bundle.putString(StringDecoder.decode(""), uuid);
        bundle.putString(StringDecoder.decode(""), type);
        long openWechatTime = getWebOpenWechatTime();
        bundle.putLong(StringDecoder.decode(""), openWechatTime);
        if (DEBUG) {
            Log.i(TAG, StringDecoder.decode("") + bundle);
        }
        String placementId = offer.getAdPlacementId();
        bundle.putString(StringDecoder.decode(""), placementId);
        bundle.putString(StringDecoder.decode(""), webUrl);
        ProxyReporter.getInstance().report(84018037, bundle);
        isWebOpenWechatEvents = true;
    }

    /**
     * 微信关注页面打点
     */
    public final void logWebAddFansEvents(SspAdOffer offer, String type, boolean status) {
        if (offer == null || isWebAddFansEvents) {
            return;
        }

        String wechatInstallStatus = PackageUtils.isPackageInstalled(AppContextHolder.getContext(),
                OpenWeChatAppUtil.Companion.getWECHAT_PACKGE_NAME())
                ? StringDecoder.decode("")
                : StringDecoder.decode("");
        String wechatLoginStatus = status
                ? StringDecoder.decode("")
                : StringDecoder.decode("");

        webAddFansTime = SystemClock.elapsedRealtime();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        String uuid = offer.getUuid$ssplib_1_6_6_glide4xRelease();
        bundle.putString(StringDecoder.decode(""), uuid);
        long addFansTime = getWebAddFansTime();
        bundle.putLong(StringDecoder.decode(""), addFansTime);
        bundle.putString(StringDecoder.decode(""), type);
        bundle.putString(StringDecoder.decode(""), wechatInstallStatus);
        String wechatVersionName = getWechatVersionName(AppContextHolder.getContext());
        bundle.putString(StringDecoder.decode(""), wechatVersionName);
        String wechatloginStatus = "" + OpenWeChatAppUtil.Companion.getWechatLoginStatus();

        bundle.putString(StringDecoder.decode(""), wechatloginStatus);
        bundle.putString(StringDecoder.decode(""), wechatLoginStatus);
        if (DEBUG) {
            Log.i(TAG, StringDecoder.decode("") + bundle);
        }
        String placementId = offer.getAdPlacementId();
        bundle.putString(StringDecoder.decode(""), placementId);
        bundle.putString(StringDecoder.decode(""), webUrl);
        ProxyReporter.getInstance().report(84018037, bundle);
        isWebAddFansEvents = true;
    }

    /**
     * 微信停留时间
     */
    public final void logWebRecordWechatStayTimeEvents(SspAdOffer offer, long stayTime) {
        if (offer == null || isWebWechatStayTimeEvents) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        String uuid = offer.getUuid$ssplib_1_6_6_glide4xRelease();
        bundle.putString(StringDecoder.decode(""), uuid);
        bundle.putLong(StringDecoder.decode(""), stayTime);
        if (DEBUG) {
            Log.i(TAG, StringDecoder.decode("") + bundle);
        }
        String placementId = offer.getAdPlacementId();
        bundle.putString(StringDecoder.decode(""), placementId);
        bundle.putString(StringDecoder.decode(""), webUrl);
        ProxyReporter.getInstance().report(84018037, bundle);
        isWebWechatStayTimeEvents = true;
    }

    /**
     * click
     *
     */
    public final void logWebClickEvents(SspAdOffer offer, String url) {
        if (offer == null || isWebClickEvents) {
            return;
        }

        webCreateTime = SystemClock.elapsedRealtime();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        String uuid = offer.getUuid$ssplib_1_6_6_glide4xRelease();
        bundle.putString(StringDecoder.decode(""), uuid);
        String adTitle = offer.getAdTitle();
        bundle.putString(StringDecoder.decode(""), adTitle);
        String adDescription = offer.getAdDescription();
        bundle.putString(StringDecoder.decode(""), adDescription);
        long clickTime = System.currentTimeMillis();
        bundle.putLong(StringDecoder.decode(""), clickTime);
        webUrl = url;
        bundle.putString(StringDecoder.decode(""), url);

        String placementId = offer.getAdPlacementId();
        bundle.putString(StringDecoder.decode(""), placementId);

        if (DEBUG) {
            Log.i(TAG, StringDecoder.decode("") + bundle);
        }
        ProxyReporter.getInstance().report(84018037, bundle);
        isWebClickEvents = true;
    }

    public static final class Companion {
        public Companion() {}
    }
}
