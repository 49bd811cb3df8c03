package app.ads.core.impl.common;

import androidx.annotation.NonNull;

import app.common.util.StringDecoder;

/**
 * 广告错误信息类
 * 封装广告相关的错误信息，包括错误码和错误消息
 */
public class AdError2 {
    /**
     * Marked non-null, yet both constructors store their arguments unchecked, so a null passed in
     * stays null and toString prints "null".
     */
    @NonNull
    public String code;   // 错误码
    @NonNull
    public String message; // 错误消息

    /**
     * 构造函数
     * @param code 错误码
     * @param message 错误消息
     */
    public AdError2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 重写toString方法，返回错误信息的字符串表示
     */
    @Override
    public String toString() {
        // Output is built from message first, then code, each wrapped in single quotes and closed
        // with a brace.
        return StringDecoder.decode("JBhLOh8iBV0wFgwPSiYMBg8Ecg==") + message + '\'' +
                StringDecoder.decode("TUpaOgkEVx4=") + code + '\'' +
                '}';
    }

    /**
     * 构造函数，后两个参数不被保存
     * @param code 错误码
     * @param message 错误消息
     */
    public AdError2(String code, String message, String extra1, String extra2) {
        this.code = code;
        this.message = message;
    }
}
