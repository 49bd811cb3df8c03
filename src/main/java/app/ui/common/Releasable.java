package app.ui.common;

public interface Releasable {
  void release();
}
