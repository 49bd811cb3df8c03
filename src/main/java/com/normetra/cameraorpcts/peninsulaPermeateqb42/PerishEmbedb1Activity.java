/*
 * Sets R.layout.il as the screen content once the inherited onCreate has run with the saved-state
 * bundle.
 */
package com.normetra.cameraorpcts.peninsulaPermeateqb42;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class PerishEmbedb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.il);
    }
}
