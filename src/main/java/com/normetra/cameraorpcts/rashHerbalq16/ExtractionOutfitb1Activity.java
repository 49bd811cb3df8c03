/*
 * Presents R.layout.j3 as a static screen, doing the inherited Activity initialisation before
 * setContentView runs.
 */
package com.normetra.cameraorpcts.rashHerbalq16;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class ExtractionOutfitb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j3);
    }
}
