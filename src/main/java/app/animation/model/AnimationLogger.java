/*
 * Contract for receiving log messages at four levels; error and warn also carry a Throwable.
 */
package app.animation.model;

/**
 * Receives log messages.
 */
public interface AnimationLogger {
  void error(String message, Throwable th);
  void info(String message);
  void warn(String message, Throwable th);
  void debug(String message);
}
