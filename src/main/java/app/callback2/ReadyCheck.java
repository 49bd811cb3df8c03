/*
 * Single-method check that reports whether something is ready to proceed.
 */
package app.callback2;

public interface ReadyCheck {
    boolean isReady();
}
