/*
 * Inflates R.layout.ip as content after base setup; the Activity keeps no fields and overrides
 * nothing else.
 */
package com.normetra.cameraorpcts.poiseCorporalcb28;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class SeductiveAtrociouse4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip);
    }
}
