package app.net.request2;

import android.content.Context;

import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import app.adid.helper.CryptoUtils;
import app.adid.helper.AndroidIdProvider;
import app.adid.helper.DigestUtils;

import app.common.util.StringDecoder;

public class WeatherRequests {

    public static List<Call> calls = new ArrayList<>();

    public static synchronized void addCall(Call call) {
        if(calls == null) {
            return;
        }

        try {
            if (!calls.contains(call)) {
                calls.add(call);
            }
        } catch (Exception ignored) {

        }
    }

    public static synchronized void cancelAll() {
        if(calls == null || calls.size() == 0) {
            return;
        }
        try {
            for (Call call : calls) {
                if (call != null) {
                    if (!call.isCanceled()) {
                        call.cancel();
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            calls.clear();
        }
    }

    public static String buildUrl(Context context, String baseUrl, String extras_key, String extras_value, CityInfo area, BasicModel baseInfo) {
        StringBuilder placePath = new StringBuilder();
        StringBuilder url = new StringBuilder();
        String deviceIds = null, locale = null;
        String lang, country, deviceId, clientId;

        Locale curLocale = Locale.getDefault();
        lang = curLocale.getLanguage();
        country = curLocale.getCountry();
        locale = lang + StringDecoder.decode("") + country;

        if(area == null) {
            placePath.append(StringDecoder.decode(""));
        } else {
            if (area.getCityId() == 0) {
                placePath.append(StringDecoder.decode(""));
            } else {
                placePath.append(StringDecoder.decode(""));
                placePath.append(area.getCityId());
            }

            if (area.getLat() != 0) {
                placePath.append(StringDecoder.decode(""));
                placePath.append(area.getLat());
            }

            if (area.getLon() != 0) {
                placePath.append(StringDecoder.decode(""));
                placePath.append(area.getLon());
            }

        }

        clientId = (baseInfo == null || baseInfo.getClientId() == null) ? "" : baseInfo.getClientId();
        placePath.append(StringDecoder.decode(""));
        placePath.append(locale);
        placePath.append(StringDecoder.decode(""));
        placePath.append(2);

        if(extras_key != null) {
            placePath.append(StringDecoder.decode(""));
            placePath.append(extras_key);
            placePath.append(StringDecoder.decode(""));
            placePath.append(extras_value);
        }

        //设备标识
        deviceId = AndroidIdProvider.getInstance().getDeviceId(context, clientId, null);
        //端标识
        deviceIds = encode(placePath.append(StringDecoder.decode("")).append(deviceId).toString());


        url.append(baseUrl);
        url.append(StringDecoder.decode(""));
        url.append(StringDecoder.decode(""));
        url.append(deviceIds);

        return url.toString();
    }

    public static String encode(String ids) {
        byte[] encodeByte = CryptoUtils.encrypt(ids, DigestUtils.getSalt());
        String encodeIds = CryptoUtils.encodeBase64(encodeByte);
        try {
            encodeIds = URLEncoder.encode(encodeIds, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return encodeIds;
    }
}
