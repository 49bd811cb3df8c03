package app.ads.loader;

/**
 * 广告的请求具体实现
 */
public interface AdRequester<C extends AdConfig, T extends AdLoader<?, C>> {

    /**
     * 请求广告
     *
     * @param config   请求的参数
     * @param callback 加载回调
     */
    void request(C config, LoadCallback<T> callback);

}
