package org.galmera.mediation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the native ad view handed over before the activity is started; without one it finishes.
 */
public class InlandNatActivity extends Activity {
    public static View adView;

    public static void setInterView(View view) {
        adView = view;
    }

    public static void releaseView() {
        adView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = adView;
        if (view == null) {
            finish();
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            releaseView();
        }
    }
}
