package app.ads.mediation.loader.core;

import android.util.Log;

import app.adid.helper.ProcessNames;

import app.common.util.StringDecoder;

public final class AdEventReporter {

  public static boolean isDebug;
  public static boolean initialized;
  public static final AdEventReporter INSTANCE = new AdEventReporter();
  public static final Companion Companion = new Companion();

  public final void setDebug(boolean debug) {
    isDebug = debug;
  }

  public final void w(String tag, String message, Throwable throwable) {
    if (isDebug) {
      Log.w(tag(tag), message(message), throwable);
    }
  }

  public final String tag(String superTag) {
    return StringDecoder.decode("") + superTag;
  }

  public final void i(String tag, String message) {
    if (isDebug) {
      Log.i(tag(tag), message(message));
    }
  }

  public final String message(String message) {
    return StringDecoder.decode("") + ProcessNames.getCurrentProcessName() + StringDecoder.decode(
        "") + Thread.currentThread() + StringDecoder.decode("") + message;
  }

  public final void log(String tag, String message) {
    i(tag, message);
  }

  public final void report(String tag, String message) {
    i(tag, message);
  }

  public final void report(String tag, String message, Throwable throwable) {
    w(tag, message, throwable);
  }

  // Applies default arguments: bit 4 drops the throwable.
  public static void report(AdEventReporter reporter, String tag, String message, Throwable throwable, int mask, Object marker) {
    reporter.report(tag, message, (mask & 4) != 0 ? null : throwable);
  }

  public static void report$default(AdEventReporter reporter, String tag, String message, Throwable throwable, int mask, Object marker) {
    report(reporter, tag, message, throwable, mask, marker);
  }

  public static final class Companion {
    public final void setInitialized(boolean value) {
      initialized = value;
    }
  }
}
