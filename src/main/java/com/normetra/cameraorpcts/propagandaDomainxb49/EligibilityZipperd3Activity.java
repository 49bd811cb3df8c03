/*
 * Presents R.layout.iu after base Activity setup and holds no fields, so each recreation simply
 * inflates the layout again.
 */
package com.normetra.cameraorpcts.propagandaDomainxb49;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class EligibilityZipperd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iu);
    }
}
