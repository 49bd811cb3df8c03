// Stand-in for the crash recovery SDK (org.crashrecovery): its crash details screen shows nothing.
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

public class CrashDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
