/*
 * Displays a static screen: onCreate runs the base Activity setup first, then inflates R.layout.id
 * as the content.
 */
package com.normetra.cameraorpcts.patheticConceitedj9;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class AmendmentHumanec2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }
}
