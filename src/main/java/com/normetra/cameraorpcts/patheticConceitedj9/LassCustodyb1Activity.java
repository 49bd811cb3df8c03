/*
 * Shows a fixed screen whose layout is passed to setContentView as a raw integer rather than
 * through the R class.
 */
package com.normetra.cameraorpcts.patheticConceitedj9;

import android.app.Activity;
import android.os.Bundle;

public class LassCustodyb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(2131558738);
    }
}
