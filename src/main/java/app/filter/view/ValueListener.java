/*
 * Callback contract for a value being changed, committed or reset.
 */
package app.filter.view;

public interface ValueListener {
    void onChanged(int value);

    void onCommitted(int value);

    void onReset();
}
