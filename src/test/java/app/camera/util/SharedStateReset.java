package app.camera.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import app.album.image.GuideRegistry;
import app.gallery.media.loader.MediaGalleryLoader;
import app.common.util.PartnerAppHelper;
import norvenix.GrowOldActivity;

/**
 * Robolectric resets each provider after every test. The tests of a JVM share static state that
 * no test of its own should see: the app's tap guards, while each test's clock starts over (so
 * the next test's first tap goes through, whatever an earlier test tapped), FileProvider's
 * file roots, which point at the folders of the test that first used them, the pickers' selections
 * (a picker left open keeps its own registered), the gallery loader, which holds the pictures
 * and the media store of the test that first used it, and the partner callback and context that an
 * agreed start registers (the callback would queue a later test's page events; the first context
 * is kept for good, so later tests would reach an earlier test's app through it).
 */
public class SharedStateReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
            last.setAccessible(true);
            last.setLong(null, -1L);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ElapsedTimeChecker.lastShortCheck = 0;
        ElapsedTimeChecker.lastLongCheck = 0;
        GrowOldActivity.lastClickTime = 0;
        GuideRegistry.selectors.clear();
        MediaGalleryLoader loader = MediaGalleryLoader.instance;
        if (loader != null) {
            loader.handlerThread.quit();
            MediaGalleryLoader.instance = null;
        }
        PartnerAppHelper.setCallback(null);
        PartnerAppHelper.context = null;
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
