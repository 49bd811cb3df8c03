/*
 * Creating it runs super.onCreate with the saved bundle, then inflates R.layout.iy as the whole
 * content view.
 */
package com.normetra.cameraorpcts.prototypeSpearg6;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class DivineIncure4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iy);
    }
}
