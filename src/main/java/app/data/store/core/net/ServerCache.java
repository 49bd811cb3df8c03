package app.data.store.core.net;

import app.cache.data.net.UrlProvider;

/**
 * Extension of generic EncodedRequestBody with server URL from UrlProvider.
 */
public class ServerCache extends EncodedRequestBody {
    /**
     * 构造函数，继承自 EncodedRequestBody，调用父类构造函数传递参数
     *
     * @param str  字符串参数
     * @param strArr 可变参数字符串数组
     */
    public ServerCache(String str, String... strArr) {
        super(str, strArr);
    }

    @Override
    public String getServerUrl() {
        return UrlProvider.getUrl();
    }
}
