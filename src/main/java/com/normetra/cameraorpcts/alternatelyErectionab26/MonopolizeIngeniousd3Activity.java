/*
 * Activity that only inflates the dr layout resource in onCreate and adds no further behaviour of
 * its own.
 */
package com.normetra.cameraorpcts.alternatelyErectionab26;

import android.app.Activity;
import android.os.Bundle;

import com.normetra.cameraorpcts.R;

public class MonopolizeIngeniousd3Activity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dr);
    }
}
