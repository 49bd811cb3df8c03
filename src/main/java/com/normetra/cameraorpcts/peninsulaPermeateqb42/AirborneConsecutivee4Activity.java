/*
 * Inflates R.layout.ij after super.onCreate, which Android requires to be called before the
 * Activity can continue normally.
 */
package com.normetra.cameraorpcts.peninsulaPermeateqb42;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class AirborneConsecutivee4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ij);
    }
}
