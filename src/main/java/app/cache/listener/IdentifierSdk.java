package app.cache.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adid.helper.NativeLibraryLoader;

public class IdentifierSdk {

    // AtomicBoolean类用于原子地更新一个boolean值
    public static AtomicBoolean ready = new AtomicBoolean(false); // 标识IdentifierSdk是否准备就绪
    public static AtomicBoolean started = new AtomicBoolean(false); // 标识IdentifierSdk是否已启动
    public static AtomicBoolean stored = new AtomicBoolean(false); // 标识IdentifierSdk是否存储了数据
    public static String cachedQueryId; // 缓存的查询ID
    public static AtomicBoolean enabled = new AtomicBoolean(true); // 标识IdentifierSdk是否启用

    @MainThread
    public static void loadClasses() {
        // 如果当前线程的Looper为null，则抛出异常并退出
        if (Looper.myLooper() == null) throw new RuntimeException();

        try {
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable megaCrush) {
            // ignore  主线程加载，出现类找不到，避免崩溃
        }
    }

    public static void start(final Context context, final String id, final String test) {
        // 如果IdentifierSdk未启用，则直接返回
        if (!enabled.get()) return;

        // 如果IdentifierSdk已启动，则直接返回
        if (started.getAndSet(true)) return;

        // 如果当前线程是主线程
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadClasses();
            initInBackground(context, id, test);   // 初始化SDK
            return;
        }

        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                preload();
                initialize(context, id, test);
            }
        });
    }

    public static Map queryId(Context context, String key, String flag, int data, ResultHandler listener) {
        // 如果IdentifierSdk未启用，则返回null
        if (!enabled.get()) return null;

        // 如果IdentifierSdk未启动，则返回null
        if (!started.get()) return null;

        // 如果IdentifierSdk未准备好，则返回null
        if (!ready.get()) return null;

        // 调用cn.shuzilm.core.Main的getQueryID方法，并返回结果
        return cn.shuzilm.core.Main.getQueryID(context, key, flag, data, listener);
    }

    public static AtomicBoolean getReady() {
        return ready;
    }

    public static String getCachedQueryId(Context context, String key, String flag) {
        // 如果IdentifierSdk未启用，则返回null
        if (!enabled.get()) return null;

        // 如果IdentifierSdk未启动，则返回null
        if (!started.get()) return null;

        // 如果IdentifierSdk未准备好，则返回null
        if (!ready.get()) return null;

        // 如果cachedQueryId为空，则通过cn.shuzilm.core.Main.getQueryID获取queryId并缓存
        if (TextUtils.isEmpty(cachedQueryId)) {
            cachedQueryId = cn.shuzilm.core.Main.getQueryID(context, key, flag);
        }

        // 返回缓存的queryId
        return cachedQueryId;
    }

    public static void setStore(Context context, String store) {
        // 如果IdentifierSdk未启用，则直接返回
        if (!enabled.get()) return;

        // 如果IdentifierSdk未启动，则直接返回
        if (!started.get()) return;

        // 使用cn.shuzilm.core.Main工具类设置配置信息
        cn.shuzilm.core.Main.setConfig("store", store);

        // 将store标记为true
        stored.set(true);
    }

    public static void initInBackground(final Context context, final String id, final String store) {
        new Thread("SMI") {
            @Override
            public void run() {
                // 加载本地库
                NativeLibraryLoader.loadNativeLibrary(context, "du");
                try {
                    String _pk = "YOUR_SDK_PUBLIC_KEY"; // 自己的公钥
                    /*
                     * SDK 初始化
                     */
                    cn.shuzilm.core.Main.init(context, _pk);
                    getReady().set(true);

                    if (store != null && id != null) {
                        setStore(context, store);
                        setData("id", id);

                        // 查询ID
                        queryId(context, store, null, 1, new ResultHandler() {
                            @Override
                            public void handler(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    setCachedQueryId(result);
                                }
                            }
                        });
                    }
                } catch (Throwable ignore) {
                }
            }
        }.start();
    }

    public static int setData(String key, String data) {
        // 如果IdentifierSdk未启用，则返回-1
        if (!enabled.get()) return -1;

        // 如果IdentifierSdk未启动，则返回-1
        if (!started.get()) return -1;

        // 如果IdentifierSdk未ready，则返回-1
        if (!ready.get()) return -1;

        // 使用cn.shuzilm.core.Main工具类设置数据，并返回结果
        return cn.shuzilm.core.Main.setData(key, data);
    }

    public static Map sendEvent(Context context, String store, String sid, String event, ResultHandler listener) {
        // 如果IdentifierSdk未启用，则返回null
        if (!enabled.get()) return null;

        // 如果IdentifierSdk未ready或未设置store，则返回null
        if (!ready.get() || !stored.get()) return null;

        // 使用cn.shuzilm.core.Main.onEvent方法发送事件，并返回Map对象
        return cn.shuzilm.core.Main.onEvent(context, store, event, 1, listener);
    }

    public static void initialize(final Context context, final String store, final String sid) {
        initInBackground(context, store, sid);
    }

    public static String setCachedQueryId(String str) {
        cachedQueryId = str;
        return str;
    }

    public static void preload() {
        loadClasses();
    }
}
