package org.galmera.mediation.activity;

import android.app.Activity;

/**
 * The activity that hosts an interstitial ad of a network that draws into its own activity.
 */
public class InlandInterActivity extends Activity {
}
