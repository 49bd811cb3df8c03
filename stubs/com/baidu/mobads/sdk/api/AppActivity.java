// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): its landing page screen; this setting
// changes nothing here.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity {
    public static void canLpShowWhenLocked(Activity activity) {
    }
}
