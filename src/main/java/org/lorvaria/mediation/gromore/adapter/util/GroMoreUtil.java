package org.lorvaria.mediation.gromore.adapter.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.Arrays;

import org.lorvaria.mediation.gromore.adapter.IGroMoreAdInfo;

import app.cache.data.util.ArrayUtils;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import app.ui.args.SearchArgs;

import app.common.util.StringDecoder;

public class GroMoreUtil {
    public static final String TAG = StringDecoder.decode("");

    public static String getStackTrace() {
        Thread currentThread = Thread.currentThread();
        if (currentThread == null) {
            return "";
        }
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        if (ArrayUtils.isEmpty(stackTrace)) {
            return "";
        }
        return Arrays.toString(stackTrace);
    }

    public static void updateAdParameter(AdBaseParameter parameter, IGroMoreAdInfo adInfo) {
        if (parameter == null || adInfo == null) {
            SearchArgs searchArgs = new SearchArgs();
            searchArgs.setTitle(StringDecoder.decode(""));
            searchArgs.setToken(StringDecoder.decode(""));
            searchArgs.setAction(StringDecoder.decode(""));
            searchArgs.setSortOrder(getStackTrace());
            searchArgs.build().send();
            return;
        }
        parameter.statusCode = AdStatusCode.OK;
        GMAdEcpmInfo showEcpm = adInfo.getShowEcpm();
        if (showEcpm == null) {
            SearchArgs searchArgs2 = new SearchArgs();
            searchArgs2.setTitle(StringDecoder.decode(""));
            searchArgs2.setToken(StringDecoder.decode(""));
            searchArgs2.setAdType(parameter.adType);
            searchArgs2.setSortOrder(parameter.sortOrder);
            searchArgs2.setChannel(parameter.language);
            searchArgs2.setAction(StringDecoder.decode(""));
            searchArgs2.setDestroyed(Boolean.toString(adInfo.isHulkAdDestroyed()));
            searchArgs2.build().send();
        }
        if (showEcpm != null) {
            parameter.adNetworkRitId = showEcpm.getAdNetworkRitId();
            try {
                parameter.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
