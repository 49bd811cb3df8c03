// Stand-in for the Facebook Android SDK (share): the served artifacts need the Android support
// libraries, which Maven Central does not hold. No Facebook app is present, so no dialog can show.
package com.facebook.share;

public interface Sharer {

    final class Result {
    }
}
