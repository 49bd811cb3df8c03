package org.lorvaria.ssplib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.adid.helper.PackageUtils;
import app.analytics.proxy.ProxyReporter;

import app.common.util.StringDecoder;

public class MarketUtil {

    public final static String SAMSUNG_MARKET_DEEPLINK =
            StringDecoder.decode("");

    public static class Message {

        public final static Message SUCCESS = new Message(200, StringDecoder.decode(""));

        public final static Message ERROR_PARAM = new Message(400, StringDecoder.decode(""));

        public final static Message ERROR = new Message(401, StringDecoder.decode(""));

        public final static Message NO_ACTIVITY_FOR_INTENT = new Message(404,
                StringDecoder.decode(""));

        public final int errorCode;
        public final String errorMessage;

        public Message(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }


    /**
     * 打开三星应用商店或者应用市场，
     * @param context   上下文
     * @param rpk       应用标识
     * @param marketUrl 应用市场下载链接
     * @return  Message
     */
    public static Message gotoMarketPage(Context context, String rpk, String marketUrl) {
        if (context == null || TextUtils.isEmpty(rpk)) {
            return Message.ERROR_PARAM;
        }
        if (RomUtil.isSamsung() && PackageUtils.isPackageInstalled(context,
                StringDecoder.decode(""))) {
            return gotoSamsungMarket(context, rpk);
        }
        return gotoMarketPage(context, Uri.parse(marketUrl));
    }

    /**
     * 跳转指定三星商店
     * @param context 上下文
     * @param rpk     应用标识
     * @return Message
     */
    public static Message gotoSamsungMarket(Context context, String rpk) {
        try {
            Uri uri = Uri.parse(SAMSUNG_MARKET_DEEPLINK + rpk);
            Intent it = new Intent();
            it.setClassName(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            it.setData(uri);

            if (it.resolveActivity(context.getPackageManager()) == null) {
                return Message.NO_ACTIVITY_FOR_INTENT;
            }
            context.startActivity(it);
            return Message.SUCCESS;
        } catch (Exception e) {
            return Message.ERROR;
        }
    }

    /**
     * 打开应用市场页面
     * @param context  上下文
     * @param marketUri  应用市场包url
     * @return  {@link Message}
     */
    public static Message gotoMarketPage(Context context, Uri marketUri) {
        if (context == null || marketUri == null) {
            return Message.ERROR_PARAM;
        }
        String schema = marketUri.getScheme();
        if (!StringDecoder.decode("").equals(schema)) {
            return Message.ERROR_PARAM;
        }
        String action = StringDecoder.decode("");
        try {
            Intent it = new Intent(action, marketUri);
            if (it.resolveActivity(context.getPackageManager()) == null) {
                return Message.NO_ACTIVITY_FOR_INTENT;
            }
            String marketPackage = RomUtil.getMarketPackageName();
            if (PackageUtils.isPackageInstalled(context, marketPackage) && !RomUtil.isSamsung()) {
                it.setPackage(marketPackage);
            }
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
            return Message.SUCCESS;
        } catch (Exception e) {
            return Message.ERROR;
        }
    }

    public static void clickLog(String rpk, String host, boolean hasMarket, String url) {

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if (!TextUtils.isEmpty(rpk)) {
            bundle.putString(StringDecoder.decode(""), rpk);
        }
        if (!TextUtils.isEmpty(host)) {
            bundle.putString(StringDecoder.decode(""), host);
        }
        String has = String.valueOf(hasMarket);
        bundle.putString(StringDecoder.decode(""),
                has);

        if (!TextUtils.isEmpty(url)) {
            bundle.putString(StringDecoder.decode(""),
                    url);
        }

        String brand = RomUtil.getManufacturer();
        bundle.putString(StringDecoder.decode(""),
                brand);

        String system = RomUtil.getRomName();
        bundle.putString(StringDecoder.decode(""),
                system);

        ProxyReporter.ReportListener reporter = ProxyReporter.getListener();
        if (reporter != null) {
            reporter.report(67262581, bundle);
        }
    }
}
