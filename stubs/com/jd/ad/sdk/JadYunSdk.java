// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): its entry point. Init keeps nothing; no ad is
// ever loaded.
package com.jd.ad.sdk;

import android.app.Application;

public class JadYunSdk {
    public static void init(Application application, JadYunSdkConfig config) {
    }
}
