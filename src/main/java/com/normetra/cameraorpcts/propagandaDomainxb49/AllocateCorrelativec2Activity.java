/*
 * Shows R.layout.is as a fixed screen; onCreate forwards the bundle to the base class before
 * inflating the layout.
 */
package com.normetra.cameraorpcts.propagandaDomainxb49;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class AllocateCorrelativec2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is);
    }
}
