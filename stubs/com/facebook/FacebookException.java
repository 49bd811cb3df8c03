// Stand-in for the Facebook Android SDK (share): the served artifacts need the Android support
// libraries, which Maven Central does not hold. No Facebook app is present, so no dialog can show.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
