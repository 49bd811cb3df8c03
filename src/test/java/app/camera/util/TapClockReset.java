package app.camera.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import app.ads.leave.ErrorPageFragment;
import app.ads.leave.NetworkUtil;
import norvenix.GrowOldActivity;

/**
 * Robolectric resets each provider after every test. The tests of a JVM share the app's static
 * tap guards while each test's clock starts over, so this one lets the next test's first tap
 * through, whatever an earlier test tapped.
 */
public class TapClockReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
            last.setAccessible(true);
            last.setLong(null, -1L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AdLoader3.lastShortCheck = 0;
        AdLoader3.lastLongCheck = 0;
        GrowOldActivity.lastClickTime = 0;
        ErrorPageFragment.lastClickTime = 0;
        NetworkUtil.lastTime = 0;
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
