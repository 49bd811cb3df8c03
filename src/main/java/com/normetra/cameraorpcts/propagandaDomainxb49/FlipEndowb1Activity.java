/*
 * Inflates R.layout.iv into the window once super.onCreate has done the required framework
 * Activity initialisation first.
 */
package com.normetra.cameraorpcts.propagandaDomainxb49;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class FlipEndowb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iv);
    }
}
