package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.qq.e.R;

import app.ads.core.impl.ActivityStack;
import app.ads.recycler.LogCollector;
import app.cache.PreferenceHelper;
import app.prefs.HostConfig;
import app.core.AppConfig;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;
import app.crash.handler.CrashReporter;
import crash.switchmap.CrashReportUtils;
import platform.app.core.PlatformSdk;
import platform.channel.core.ChannelInfo;

/**
 * 初始化 SDK 配置与崩溃处理。
 */
public class PlatformSdkInitializer {

    public static void init(Application application) {
        AppConfig config = new AppConfig(
                application,
                application.getString(R.string.app_name),
                "1.0.0.101.1004",
                1,
                true) {
            @Override
            public String getChannelId() {
                return ChannelInfo.channelId();
            }

            @Override
            public String getServerUrl() {
                return HostConfig.getCrashUrl();
            }

            @Override
            public String getAppId() {
                return ChannelInfo.defaultValue();
            }
        };
        config.setCrashHandler(new CrashHandlerBase() {
            public final void reportCrash(Throwable e) {
                PlatformSdk.reportCrash(e);
            }

            @Override
            public CrashHandlerBase.ExitAction decideExit(Thread thread, Throwable throwable) {
                // 后台线程中 Google 广告组件抛出的已知异常只上报,不按崩溃处理
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    String exceptionMessage = throwable.getMessage();
                    if (exceptionMessage != null && ((exceptionMessage.contains("Results have already been set") ||
                            exceptionMessage.contains("Attempt to invoke interface method 'void com.google.android.gms.ads.internal.webview.i.d()' on a null object reference")))) {
                        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
                        if (stackTraceElements.length > 0 && stackTraceElements[0].toString().contains("com.google.android.gms")) {
                            reportCrash(throwable);
                            return CrashHandlerBase.ExitAction.CONTINUE;
                        }
                    }
                }
                return CrashHandlerBase.ExitAction.DELAYED_KILL;
            }

            @Override
            public void handleCrash(CrashContext crashInfo, Thread thread, Throwable throwable) {
            }
        });
        config.setCallback(new LogCollector());
        PreferenceHelper.noteLaunch(application);
        config.setCallback(new CrashReporter(application, new CrashReporter.ReportInfo() {
            @Override
            public String getChannelId() {
                return ChannelInfo.channelId();
            }

            @Override
            public String getTimestamp() {
                return String.valueOf(System.currentTimeMillis());
            }

            @Override
            public String getPageId() {
                Activity activity = ActivityStack.current().getActivity().get();
                return activity == null ? null : activity.getClass().getSimpleName();
            }

            @Override
            public String getSessionId() {
                return CrashReportUtils.getSessionId();
            }
        }));
        PlatformSdk.init(application, config);
    }
}
