/*
 * Displays R.layout.j6 and does no other work; every other lifecycle step falls back to the
 * Activity defaults.
 */
package com.normetra.cameraorpcts.rashHerbalq16;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class PharmaceuticalIngeniousa0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j6);
    }
}
