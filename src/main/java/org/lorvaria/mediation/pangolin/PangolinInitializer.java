/*
 * Initializes the Pangolin ad SDK (TTAdSdk) with the app key from PangolinConfiguration. It
 * reports the result to EventReporter and to the optional InitListener. A null or empty key fails
 * at once without calling the SDK. A flag from BlockReporter chooses between two builder setups
 * that differ only in whether directDownloadNetworkType is set. Both setups share the same
 * callback logic: each reports the start time, a fixed event name and the success flag, then tells
 * the listener the outcome.
 */
package org.lorvaria.mediation.pangolin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.common.base.Strings;

import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import app.context.core.AppContextHolder;
import app.init.SdkInitializer;
import ads.bidding.bundle.EventReporter;

import app.ads.config.BlockReporter;

import app.common.util.StringDecoder;

public class PangolinInitializer implements SdkInitializer {
    public static final String TAG = StringDecoder.decode("KR9VPiQPA008DA0DQzAfTzpYOwoOBlA7");
    @SuppressLint("LongLogTag")
    @Override
    public void initialize(@NonNull final Context context, @Nullable final InitListener PageResult) {
        // If the configuration class can't be loaded, getInstance throws. The exception leaves
        // initialize before the listener hears anything.
        String appId = PangolinConfiguration.getInstance().getAppKey();

        if (Strings.isNullOrEmpty(appId)) {
            if (PageResult != null) {
                PageResult.onFailure();
            }

            return;
        }

        // When this flag is enabled, the first builder leaves out directDownloadNetworkType, so
        // the SDK keeps its own setting. Otherwise the else branch sets the network types
        // explicitly.
        boolean downloadConfirm = BlockReporter.getInstance(context).isEnabled(StringDecoder.decode("EQY="));
        // Captured before init so both callbacks report against the same start point.
        // elapsedRealtime is monotonic and ignores wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        if (downloadConfirm) {

            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName(TTAdManagerHolder.getAppName(AppContextHolder.getContext()))
                            .titleBarTheme(1)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false)
                            .supportMultiProcess(false)
                            .build(), new TTAdSdk.InitCallback() {
                        @Override
                        public void fail(int code, String msg) {
                            // The failure detail is the error code, then a separator, then the SDK
                            // message. It goes only to EventReporter; the listener is told only
                            // that initialization failed.
                            EventReporter.report("", "", startTime, StringDecoder.decode("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(false), code + StringDecoder.decode("Ww==") + msg);
                            if (PageResult != null) {
                                PageResult.onFailure();
                            }
                        }

                        @Override
                        public void success() {
                            // Success reports the same event name with "true" and no detail
                            // argument.
                            EventReporter.report("", "", startTime, StringDecoder.decode("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(true));
                            if (PageResult != null) {
                                PageResult.onSuccess();
                            }
                        }
                    });
        } else {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName(TTAdManagerHolder.getAppName(AppContextHolder.getContext()))
                            .titleBarTheme(1)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false)
                            .directDownloadNetworkType(4, 3, 5, 1, 2, 6)
                            .supportMultiProcess(false)
                            .build(), new TTAdSdk.InitCallback() {
                        @Override
                        public void fail(int code, String msg) {
                            // Same failure reporting as the first branch, with the code, a
                            // separator and the SDK message as detail.
                            EventReporter.report("", "", startTime, StringDecoder.decode("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(false), code + StringDecoder.decode("Ww==") + msg);
                            if (PageResult != null) {
                                PageResult.onFailure();
                            }
                        }

                        @Override
                        public void success() {
                            EventReporter.report("", "", startTime, StringDecoder.decode("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(true));
                            if (PageResult != null) {
                                PageResult.onSuccess();
                            }
                        }
                    });
        }

        // The listener is told the outcome from the SDK callbacks above.
    }
}
