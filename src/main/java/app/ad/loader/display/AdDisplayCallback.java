package app.ad.loader.display;

import app.ads.loader.AdListener;

/**
 * 展现类型广告加载监听器
 */
public interface AdDisplayCallback extends AdListener {
  /**
   * 广告展现时的回调
   */
  default void onDisplay() {
  }

  /**
   * 展现类广告交给监听器时已加载完成，加载回调无事可做
   */
  @Override
  default void onAdLoaded() {
  }

  /**
   * 用户跳过广告时的回调
   */
  void onAdSkip();

  /**
   * 广告展现失败时的回调
   */
  void onAdShowFailed();
}
