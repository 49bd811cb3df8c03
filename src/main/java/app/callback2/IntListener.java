/*
 * Callback that receives a new int value each time it changes.
 */
package app.callback2;

public interface IntListener {
    void onValueChanged(int value);
}
