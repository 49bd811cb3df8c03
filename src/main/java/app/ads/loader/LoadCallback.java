package app.ads.loader;

/**
 * 广告加载回调
 */
public interface LoadCallback<T extends AdLoader<?, ?>> {

    /**
     * 成功
     */
    void onSuccess(T t);

    /**
     * 失败
     */
    void onFailure();

}
