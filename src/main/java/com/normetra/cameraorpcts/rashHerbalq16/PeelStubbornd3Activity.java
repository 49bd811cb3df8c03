/*
 * Inflates R.layout.j5 into the window once the base onCreate has run with the saved-state bundle.
 */
package com.normetra.cameraorpcts.rashHerbalq16;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class PeelStubbornd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j5);
    }
}
