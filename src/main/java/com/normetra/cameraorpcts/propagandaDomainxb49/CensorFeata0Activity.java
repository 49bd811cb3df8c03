/*
 * Calls the base onCreate, then inflates R.layout.it; no other lifecycle method is overridden, so
 * defaults apply.
 */
package com.normetra.cameraorpcts.propagandaDomainxb49;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class CensorFeata0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.it);
    }
}
