/*
 * Presents R.layout.ih as its whole screen, doing the base Activity setup before the view is set.
 */
package com.normetra.cameraorpcts.patheticConceitedj9;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class RejoicingPanoramaa0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ih);
    }
}
