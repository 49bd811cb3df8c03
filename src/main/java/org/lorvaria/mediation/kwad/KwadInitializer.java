package org.lorvaria.mediation.kwad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import app.base.core.AppLabelProvider;
import adsdk.mediation.request.view.AdDebugConfig;
import app.init.SdkInitializer;

import app.common.util.StringDecoder;

public class KwadInitializer implements SdkInitializer {

    public static final String TAG = StringDecoder.decode("");

    @Override
    @SuppressLint("LongLogTag")
    public void initialize(@NonNull Context context, @Nullable SdkInitializer.InitListener listener) {
        String appKey = KwadConfiguration.getInstance().getAppKey();

        if (Strings.isNullOrEmpty(appKey)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appKey)
                .appName(AppLabelProvider.getAppName())
                .showNotification(true)
                .debug(false)
                .build());
        KsAdSDK.setPersonalRecommend(true);
        KsAdSDK.setProgrammaticRecommend(true);
        AdDebugConfig.setEnabled(true);
        context.sendBroadcast(new Intent(StringDecoder.decode("")));
        if (listener != null) {
            listener.onSuccess();
        }
    }

}
