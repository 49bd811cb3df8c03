package app.permission2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.event.ReportSink;

@RunWith(RobolectricTestRunner.class)
public class PermissionListDialogTest {

    @Test
    public void withEveryRequiredGroupHeldTheDoneButtonReportsAndDismisses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<Object> reports = new ArrayList<>();
        PermissionManager.getConfig().setReportSink((ReportSink) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ReportSink.class},
                (proxy, method, args) -> reports.add(args[0])));
        PermissionGroup camera = new PermissionGroup();
        camera.permissions = new String[]{Manifest.permission.CAMERA};
        camera.required = true;
        camera.titleRes = R.string.permission_camera_title;
        camera.subtitleRes = R.string.permission_camera_title_sub;
        camera.selectedIconRes = R.drawable.ic_permission_selected;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> dismissed = new ArrayList<>();
        PermissionListDialog dialog = new PermissionListDialog();
        dialog.setup(activity, Collections.singletonList(camera), "home");
        dialog.setDismissListener(d -> dismissed.add("dismissed"));

        dialog.show(activity.getSupportFragmentManager(), "permissions");
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        dialog.doneButton.performClick();

        assertEquals(Collections.singletonList("dismissed"), dismissed);
        assertEquals(List.of("access_permission", "access_permission_done"), reports);
    }
}
