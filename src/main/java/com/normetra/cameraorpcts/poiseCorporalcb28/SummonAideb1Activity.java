/*
 * Shows R.layout.iq on creation; the incoming bundle goes only to super.onCreate and is otherwise
 * unused.
 */
package com.normetra.cameraorpcts.poiseCorporalcb28;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class SummonAideb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iq);
    }
}
