/*
 * Single-method callback that answers a yes or no question when called.
 */
package app.ui;

public interface BooleanCallback {
    boolean check();
}
