/*
 * Displays the R.layout.ir screen, running inherited Activity setup first and then replacing the
 * window content with it.
 */
package com.normetra.cameraorpcts.poiseCorporalcb28;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class SurpassAmplificationa0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir);
    }
}
