/*
 * Shows R.layout.j1 on creation, forwarding the bundle to the base Activity before the view is
 * set.
 */
package com.normetra.cameraorpcts.prototypeSpearg6;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class ShaftSubscriberb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j1);
    }
}
