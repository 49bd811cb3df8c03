package app.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * SDK 初始化接口。
 */
public interface SdkInitializer {

    /**
     * 初始化 SDK。
     *
     * @param context  初始化所需的 {@link Context}。
     * @param listener 初始化完成回调监听器，可为 {@code null}。
     */
    void initialize(@NonNull Context context, @Nullable InitListener listener);

    /**
     * SDK 初始化完成的回调。
     */
    interface InitListener {

        /**
         * SDK 初始化成功。
         */
        void onSuccess();

        /**
         * SDK 初始化失败。
         */
        void onFailure();
    }
}
