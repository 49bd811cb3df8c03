// Stand-in for the Facebook Android SDK (share): the served artifacts need the Android support
// libraries, which Maven Central does not hold. No Facebook app is present, so no dialog can show.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
