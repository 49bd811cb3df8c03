package org.lorvaria.mediation.baidu;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.google.common.base.Strings;

import app.init.SdkInitializer;

/**
 * Sets the Baidu ad SDK up with the app key of the app's Baidu configuration; without a key the
 * set-up fails, as the other networks' initializers do.
 */
public class BaiduInitializer implements SdkInitializer {

    @Override
    public void initialize(@NonNull Context context, @Nullable InitListener listener) {
        String appKey = BaiduConfiguration.getInstance().getAppKey();
        if (Strings.isNullOrEmpty(appKey)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        new BDAdConfig.Builder()
                .setAppsid(appKey)
                .build(context)
                .init();
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
