/*
 * Starts the GDT SDK with the app key from GDTConfiguration and reports the outcome to an optional
 * listener.
 */
package org.lorvaria.mediation.gdtunion;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.qq.e.comm.managers.GDTAdSdk;

import app.init.SdkInitializer;

import app.common.util.StringDecoder;

public class GDTInitializer implements SdkInitializer {

    public static final String TAG = StringDecoder.decode("KR9VPiQPA008DA0DQzAfTy19AQ==");

    @SuppressLint("LongLogTag")
    @Override
    public void initialize(@NonNull final Context context, @Nullable InitListener initListener) {

        final String appKey = GDTConfiguration.getInstance().getAppKey();

        // A null or empty key stops here: the listener gets onFailure and the SDK is never
        // started.
        if (Strings.isNullOrEmpty(appKey)) {
            if (initListener != null) {
                initListener.onFailure();
            }

            return;
        }

        //sdk初始化
        GDTAdSdk.init(context, appKey);
        // Success is reported right after init returns. On either path the listener is called at
        // most once per call.
        if (initListener != null) {
            initListener.onSuccess();
        }
    }
}
