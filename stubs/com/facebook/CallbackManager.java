// Stand-in for the Facebook Android SDK (share): the served artifacts need the Android support
// libraries, which Maven Central does not hold. No Facebook app is present, so no dialog can show.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
