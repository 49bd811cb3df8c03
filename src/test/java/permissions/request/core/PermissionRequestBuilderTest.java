package permissions.request.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestBuilderTest {
    private final List<String> calls = new ArrayList<>();

    private final AbstractTask task = new AbstractTask() {
        @Override
        public void onAccept(String[] permissions) {
            calls.add("accept " + permissions.length);
        }

        @Override
        public void onDeny(String[] permissions) {
            calls.add("deny " + permissions[0]);
        }
    };

    private PermissionActivity requestOnScreen(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        PermissionRequestBuilder.create(app).setPermissions(permissions).setTarget(task).request();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(permissions, intent.getStringArrayExtra(ObjectCache.PERMISSIONS_KEY));
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    @Test
    public void heldPermissionsAreAcceptedAtOnceOthersGoThroughThePermissionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionRequestBuilder.create(app).setPermissions(new String[]{Manifest.permission.CAMERA})
                .setTarget(task).request();
        assertNull(shadowOf(app).getNextStartedActivity());

        String[] asked = {Manifest.permission.RECORD_AUDIO};
        PermissionActivity screen = requestOnScreen(asked);
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});

        asked = new String[]{Manifest.permission.READ_CONTACTS};
        screen = requestOnScreen(asked);
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals("[accept 1, deny android.permission.RECORD_AUDIO, accept 1]", calls.toString());
    }

    @Test
    public void aCancelledRequestIsDenied() {
        PermissionActivity screen = requestOnScreen(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);

        assertEquals("[deny android.permission.RECORD_AUDIO]", calls.toString());
    }
}
