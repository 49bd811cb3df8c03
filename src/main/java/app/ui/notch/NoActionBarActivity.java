/*
 * Base fragment activity that removes the title bar and hides any action bar during onCreate. It
 * reads shared preferences through the application context and can tint the status bar from a
 * color resource.
 */
package app.ui.notch;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

public class NoActionBarActivity extends FragmentActivity {
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return getApplicationContext().getSharedPreferences(name, mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void setStatusBarColorRes(@ColorRes int statusbarColor) {
        StatusBarTinter tintManager = new StatusBarTinter(this);
        tintManager.setTranslucentStatus(true);
        try {
            // Any exception from tinting is caught and dropped, so callers get no error back.
            tintManager.setStatusBarColor(statusbarColor);
        } catch (Exception e) {
        }
    }
}
