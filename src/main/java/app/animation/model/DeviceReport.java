package app.animation.model;

/**
 * Single-method callback that delivers one result of type T.
 */
public interface DeviceReport<T> {
  void onResult(T result);
}
