package app.ads.mediation.loader.core;

public interface Cancellable {
  void cancel();

  final class Companion {
    public static final Companion INSTANCE = new Companion();

    public static final Cancellable CANCEL = Companion::noop;

    public final Cancellable getCancel() {
      return CANCEL;
    }

    // Does nothing; backs CANCEL.
    public static final void noop() {
    }
  }
  Companion COMPANION = Companion.INSTANCE;

}
