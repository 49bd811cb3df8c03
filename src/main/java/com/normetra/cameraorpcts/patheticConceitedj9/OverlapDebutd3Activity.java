/*
 * Inflates R.layout.ig into the window after the base onCreate; the class has no fields and
 * overrides nothing else.
 */
package com.normetra.cameraorpcts.patheticConceitedj9;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class OverlapDebutd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ig);
    }
}
