package app.data.store.core.net;

import android.os.Bundle;

import app.cache.data.util.LegacyEventLogger;

import app.cache.data.net.LoadRequest;

import app.common.util.StringDecoder;

public class LoadResultEventLogger {
    public boolean isEnabled() {
        return true;
    }


    public void logSuccess(LoadRequest loadRequest, long value, int firstValue, int secondValue) {
        if (isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), loadRequest.getCacheKey());
            bundle.putString(StringDecoder.decode(""), loadRequest.getTag());
            bundle.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());
            bundle.putLong(StringDecoder.decode(""), value);
            bundle.putInt(StringDecoder.decode(""), firstValue);
            bundle.putInt(StringDecoder.decode(""), secondValue);
            LegacyEventLogger.logEvent(bundle);
        }
    }

    public void logFailure(LoadRequest loadRequest) {
        if (isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), loadRequest.getCacheKey());
            bundle.putString(StringDecoder.decode(""), loadRequest.getTag());
            bundle.putString(StringDecoder.decode(""), loadRequest.getUrls().toString());
            LegacyEventLogger.logEvent(bundle);
        }
    }

    static {
        // 解码一个结果未被使用的字符串
        StringDecoder.decode("");
    }
}
