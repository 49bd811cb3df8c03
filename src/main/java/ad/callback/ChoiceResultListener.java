/*
 * Receives the outcome of a choice: the picked position and text, or cancellation.
 */
package ad.callback;

public interface ChoiceResultListener {
    void onSelected(int position, String result);

    void onCancel();
}
