/*
 * Callbacks for a generation outcome: success with a URI, failure with a message, and finish.
 */
package app.baby.prediction;

public interface GenerateListener {

    void onGenerateSuccess(String uri);

    void onGenerateFail(String errorMsg);

    void onGenerateFinish();

}
