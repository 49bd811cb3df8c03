/*
 * Shows one fixed screen by calling the base onCreate and then setting R.layout.ie as the content
 * view.
 */
package com.normetra.cameraorpcts.patheticConceitedj9;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class FeastBlinke4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ie);
    }
}
