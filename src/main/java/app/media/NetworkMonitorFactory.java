package app.media;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

import app.common.util.StringDecoder;

public class NetworkMonitorFactory implements ConnectivityMonitorFactory {
    /**
     * Android 6.0 (M)
     */
    public static final int SDK_INT_M = Build.VERSION_CODES.M;

    /**
     * 检查设备品牌是否需要特殊处理
     *
     * @return true 表示品牌匹配
     */
    public static boolean isAffectedBrand() {
        String brand = Build.BRAND.toLowerCase();
        return brand.contains(StringDecoder.decode("")) || brand.contains(StringDecoder.decode(""));
    }

    /**
     * 检查设备是否需要特殊处理
     *
     * @return true 表示品牌匹配且系统版本低于 Android 6.0
     */
    public static boolean isAffectedDevice() {
        return isAffectedBrand() &&
                android.os.Build.VERSION.SDK_INT < SDK_INT_M;
    }

    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        // 始终返回空实现，不监听网络状态
        return new ConnectivityMonitor() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }
        };
    }
}
