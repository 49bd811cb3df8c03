package app.request;

/**
 * Told when an api request fails.
 */
public interface ErrorListener {
    void onError(ApiException e);
}
