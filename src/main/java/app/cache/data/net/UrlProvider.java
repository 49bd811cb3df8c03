package app.cache.data.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;

import app.init.StrategyConfig;
import app.settings.store.AssetHelper;
import app.common.util.StringDecoder;

/**
 * 配置的URL
 */
public final class UrlProvider {

    /** key */
    public static final String KEY;

    static {
        StringDecoder.decode("");
        KEY = StringDecoder.decode("");
    }

    /**
     * 获取URL
     */
    @SuppressLint("LongLogTag")
    @NonNull
    public static String getUrl() {
        String url = AssetHelper.getString(KEY, null);
        String sUrl = StrategyConfig.getInstance().getStrategyUrl();
        // 本地没有保存时使用策略配置的URL
        return Strings.isNullOrEmpty(url) ? sUrl : url;
    }

}
