package app.ui.notch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import app.statusbar.core.StatusBarStyler;

@RunWith(RobolectricTestRunner.class)
public class NotchInsetsTest {

    public static class MarginActivity extends NotchAwareActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // A translucent status bar lays the content under it.
            setTheme(R.style.NotchActivityStyle);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutId() {
            return R.layout.av;
        }

        @Override
        public boolean skipNotchHandling() {
            return false;
        }

        @Override
        public boolean isNotchStyleEnabled() {
            return false;
        }
    }

    public static class NotchStyleActivity extends MarginActivity {
        @Override
        public boolean isNotchStyleEnabled() {
            return true;
        }
    }

    private String manufacturer;

    @Before
    public void onANotchedPhone() {
        manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "OPPO");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
    }

    @After
    public void restoreManufacturer() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    @Test
    public void contentUnderATranslucentBarIsPushedBelowIt() {
        MarginActivity activity = Robolectric.buildActivity(MarginActivity.class).setup().get();

        View content = activity.findViewById(android.R.id.content);
        int statusBarHeight = StatusBarStyler.getStatusBarHeight(activity);
        assertTrue(statusBarHeight > 0);
        assertEquals(statusBarHeight, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin);
    }

    @Test
    public void notchStyleDrawsUnderATransparentBar() {
        NotchStyleActivity activity = Robolectric.buildActivity(NotchStyleActivity.class).setup().get();

        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertTrue((visibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
