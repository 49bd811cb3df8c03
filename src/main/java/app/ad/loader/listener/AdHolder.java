package app.ad.loader.listener;

public interface AdHolder {
  /**
   * The kind of reward the ad granted.
   */
  String getType();

  boolean begin$ = begin$();

  /**
   * 接口初始化时触发 Companion 的加载
   */
  static boolean begin$() {
    Companion companion = Companion.INSTANCE;
    return true;
  }

  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }
}
