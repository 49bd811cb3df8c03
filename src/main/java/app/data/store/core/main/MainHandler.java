package app.data.store.core.main;

import android.os.Handler;
import android.os.Looper;

/**
 * Singleton wrapper around the main looper Handler for safe UI-thread scheduling.
 * Supports delayed posting and removal of callbacks.
 */
public class MainHandler {

    public static volatile MainHandler instance;  // 单例实例

    public Handler handler;  // 主线程 Handler 实例

    // 构造函数，初始化主线程 Handler
    public MainHandler() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    // 获取单例实例，使用双重检查锁保证线程安全
    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    // 移除已发送到主线程队列中的 Runnable
    public void removeCallback(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }
    // 延迟发送 Runnable 到主线程队列
    public void postDelayed(Runnable runnable, long delayMillis) {
        this.handler.postDelayed(runnable, delayMillis);
    }

}
