/*
 * Calls super.onCreate first, as Activity subclasses must, then shows R.layout.j4 with no further
 * logic.
 */
package com.normetra.cameraorpcts.rashHerbalq16;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class InsulateAlleviatione4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j4);
    }
}
