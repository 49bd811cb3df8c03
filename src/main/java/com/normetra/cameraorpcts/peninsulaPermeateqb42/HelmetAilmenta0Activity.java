/*
 * Holds no fields or handlers; creating it only runs the base setup and shows R.layout.ik.
 */
package com.normetra.cameraorpcts.peninsulaPermeateqb42;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class HelmetAilmenta0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ik);
    }
}
