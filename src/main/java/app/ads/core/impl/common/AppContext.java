/*
 * Process-wide holder for the Application and the latest Activity. getInstance lazily creates one
 * shared AppContext. The Application sits in a static field, so every instance reads the same one.
 * The Activity is kept per instance behind a weak reference, so holding it does not keep a
 * finished Activity alive.
 */
package app.ads.core.impl.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.common.util.StringDecoder;

/**
 * 应用程序上下文管理器
 * 使用单例模式管理Application和当前Activity的引用
 * 提供全局访问应用程序上下文的能力
 */
@SuppressLint("LongLogTag")
public class AppContext {
    static {
        // 解码结果未被使用
        StringDecoder.decode("KR9VPkMgCU08GwgeQBkEBw9aLA4ND3Q0AwANXCc=");
    }

    // 使用弱引用保存Activity，避免内存泄漏
    @NonNull
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    // Application实例
    public static Application application;

    // 单例实例
    public static AppContext instance;

    /**
     * 获取单例实例，通过同步方法保证线程安全
     * @return AppContext实例
     */
    @NonNull
    public static synchronized AppContext getInstance() {
        // The method is synchronized, so concurrent first calls through it share one instance.
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /**
     * 获取当前Activity的弱引用
     * @return Activity的弱引用，其引用的Activity可能为null
     */
    public WeakReference<Activity> getActivity() {
        // Callers must call get() and handle null, since the Activity may never have been set or
        // may have been collected.
        return activityRef;
    }

    /**
     * 设置Application实例
     * @param application Application实例
     */
    public void setApplication(Application application) {
        AppContext.application = application;
    }

    /**
     * 设置当前Activity
     * @param activity Activity实例
     */
    public void setActivity(@Nullable final Activity activity) {
        // A null argument is ignored, so the previous Activity stays referenced rather than being
        // cleared.
        if (activity != null) {
            // 清除旧的引用，避免内存泄漏
            if (activityRef != null) {
                activityRef.clear();
            }
            // 创建新的弱引用
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * 获取Application实例
     * @return Application实例
     */
    public Application getApplication() {
        return application;
    }
}
