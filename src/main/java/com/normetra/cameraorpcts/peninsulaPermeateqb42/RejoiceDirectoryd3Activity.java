/*
 * Shows R.layout.im; the saved-state bundle is only forwarded to the base class and never read
 * here.
 */
package com.normetra.cameraorpcts.peninsulaPermeateqb42;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class RejoiceDirectoryd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im);
    }
}
