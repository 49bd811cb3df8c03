package app.ad.loader.display;

import app.ads.loader.AdListener;

/**
 * 展现类型广告加载监听器
 */
public interface AdDisplayCallback extends AdListener {
  /**
   * 广告展现时的回调
   */
  void onDisplay();
}
