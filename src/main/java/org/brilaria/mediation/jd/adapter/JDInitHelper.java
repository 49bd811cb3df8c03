package org.brilaria.mediation.jd.adapter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jd.ad.sdk.JadLocation;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.widget.JadCustomController;

import java.util.concurrent.atomic.AtomicBoolean;

import org.brilaria.mediation.jd.JDConfiguration;

import org.lorvaria.mediation.gromore.adapter.GroMoreInitHelper;

import app.common.util.StringDecoder;

public class JDInitHelper {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;
    public static IdSupplier mIdSupplier;
    public static String appId = null;
    public static AtomicBoolean isInit = new AtomicBoolean(false);

    public static boolean getInitStatus() {
        return isInit.get();
    }

    public static void init(Context context) {
        if (isInit.get()) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            appId = JDConfiguration.getInstance().getAppId();
        }

        if (TextUtils.isEmpty(appId)) {
            appId = GroMoreInitHelper.getValueWithKey(context, StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(appId)) {
            return;
        }
        isInit.set(true);
        initOaid(context);
        JadYunSdkConfig config = new JadYunSdkConfig.Builder()
                // 注册的媒体 appId.
                .setAppId(appId)
                .setEnableLog(false)
                .setCustomController(createCustomController())
                .build();
        //初始化
        JadYunSdk.init((Application) context.getApplicationContext(), config);
    }

    public static JadCustomController createCustomController() {
        return new JadCustomController() {

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public String getDevImei() {
                return null;
            }

            @Override
            public boolean isCanUseIP() {
                return true;
            }

            @Override
            public String getIp() {
                return null;
            }

            @Override
            public JadLocation getJadLocation() {
                return null;
            }

            @Override
            public String getOaid() {
                return mIdSupplier != null ? mIdSupplier.getOAID() : "";
            }
        };
    }

    public static void initOaid(Context context) {
        MdidSdkHelper.InitSdk(context, true, (supportedIdSupplier, idSupplier) -> {
            if (idSupplier != null && idSupplier.isSupported()) {
                mIdSupplier = idSupplier;
            }
        });
    }

}
