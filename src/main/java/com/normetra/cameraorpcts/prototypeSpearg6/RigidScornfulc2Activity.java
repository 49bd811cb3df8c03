/*
 * Inflates R.layout.j0 as the full content view after the inherited onCreate, and overrides
 * nothing else.
 */
package com.normetra.cameraorpcts.prototypeSpearg6;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class RigidScornfulc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j0);
    }
}
