// Stand-in for the wasp SDK's screen: the closed SDK is not available; this activity shows nothing.
package com.wasp.sdk.ui.ui;

import android.app.Activity;

public class FActivity extends Activity {
}
