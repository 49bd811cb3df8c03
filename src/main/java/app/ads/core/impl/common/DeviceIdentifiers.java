package app.ads.core.impl.common;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bun.mittmdid.help.MiitHelper;

import app.adid.helper.DigestUtils;
import app.billing.flow.purchase.FeatureSwitch;
import app.context.core.AppContextHolder;
import app.deviceid.DeviceIdProvider;
import app.common.util.StringDecoder;

public class DeviceIdentifiers {
    private static  final String  AL = StringDecoder.decode("");
    private static final Set<String> www = Collections.synchronizedSet(new HashSet<String>());

    /** 获取自定义设备唯一标识 **/
    public static String getUniqueId() {
        Context context = AppContextHolder.getContext();
        String alphaId = "";
        alphaId = UUID.randomUUID().toString();
        final StringBuilder sb = new StringBuilder();
        sb.append(alphaId);
        sb.append(java.lang.System.nanoTime());
        String imei = DeviceIdentifiers.getImei();
        if (!TextUtils.isEmpty(imei) && !imei.equals(StringDecoder.decode(""))) {
            sb.append(imei);
        } else {
            sb.append(Settings.System.getString(context.getContentResolver(),
                    StringDecoder.decode("")));
        }
        return DigestUtils.hashString(sb.toString());
    }

    /**
     * 获取IMEI
     **/
    public static String getImei() {
        if (!FeatureSwitch.isSwitchOn()) {
            return null;
        }

        String imei = null;

        List<String> imeis = null;
        try {
            imeis = DeviceIdProvider
                    .getDeviceIdList(AppContextHolder.getContext());
        } catch (Exception e) {

        }
        if (imeis != null && imeis.size() > 0) {
            imei = imeis.get(0);
        }
        if (TextUtils.isEmpty(imei)) {
            imei = StringDecoder.decode("");
        }

        return imei;
    }

    /**
     * 获取OAID
     **/
    public static String getOaid() {
        String oaid = null;
        try {
            oaid = MiitHelper.getOAID();
        } catch (Exception e) {

        }
        if (oaid == null || oaid.length() <= 0 || oaid.equals(StringDecoder.decode("")) ) {
            oaid = StringDecoder.decode("");
        }
        return oaid;
    }

}
