package app.request;

import android.os.Bundle;

/**
 * Told the result of an api request.
 */
public interface ResultCallback<T> {
    void onResult(T result, Bundle resultData);
}
