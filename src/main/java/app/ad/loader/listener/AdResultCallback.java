package app.ad.loader.listener;

public interface AdResultCallback {
  /**
   * 结果回调
   */
  void onResult(AdHolder holder);
}
