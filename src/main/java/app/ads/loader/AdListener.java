package app.ads.loader;

/**
 * 广告事件监听
 */
public interface AdListener {

    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告展示
     */
    void onAdImpression();

    /**
     * 广告被点击
     */
    void onAdClicked();

    /**
     * 广告被关闭
     */
    void onAdDismissed();

}
