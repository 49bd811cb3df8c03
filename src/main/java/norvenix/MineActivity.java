/*
 * Hosts one fragment from ShareLauncher.createAdSettings in the layout's container, switching to a
 * dark theme first when the device is in dark mode.
 */
package norvenix;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.normetra.cameraorpcts.R;

import app.billing.flow.purchase.ShareLauncher;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.NotchAwareActivity;

public final class MineActivity extends NotchAwareActivity {
    public Fragment mineFragment;

    @Override
    public void onCreate(Bundle bundle) {
        if (DensityUtils.isDarkMode(this)) {
            // setTheme must come before super.onCreate so the theme applies to views created
            // afterwards.
            setTheme(R.style.ij);
        }
        super.onCreate(bundle);
        if (this.mineFragment == null) {
            this.mineFragment = ShareLauncher.INSTANCE.createAdSettings();
        }
        Fragment fragment = this.mineFragment;
        // If createAdSettings returns null, the container stays empty.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.su, fragment, "mine_fragment").commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bf;
    }

}
