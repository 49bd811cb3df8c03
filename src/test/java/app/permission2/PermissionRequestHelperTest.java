package app.permission2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.event.ReportSink;
import app.privacy.core.consent.PrivacyHelper;
import app.reflect.helper.HeadlessPermissionRequester;
import app.resource.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestHelperTest {

    private final List<String> reports = new ArrayList<>();
    private final List<String> outcome = new ArrayList<>();

    private final PermissionResultListener listener = new PermissionResultListener() {
        @Override
        public void onGranted(String[] permissions) {
            outcome.add("granted " + permissions[0]);
        }

        @Override
        public void onDenied(String[] permissions) {
            outcome.add("denied " + permissions[0]);
        }
    };

    private PermissionGroup camera(boolean required) {
        PermissionManager.getConfig().setReportSink((ReportSink) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ReportSink.class},
                (proxy, method, args) -> reports.add(method.getName() + " " + args[1])));
        PermissionGroup group = new PermissionGroup();
        group.permissions = new String[]{Manifest.permission.CAMERA};
        group.required = required;
        return group;
    }

    @Test
    public void aHeldPermissionIsGrantedWithoutAsking() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        PermissionRequestHelper.requestPermission("home", app, Collections.singletonList(camera(true)), null, listener);

        assertEquals(Collections.singletonList("granted android.permission.CAMERA"), outcome);
        assertEquals(List.of("reportFull permission_action_request", "reportFull permission_action_accepted"), reports);
    }

    @Test
    public void aRequiredGroupDeniedForGoodTellsTheListenerAndShowsTheCallersTip() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> shown = new ArrayList<>();

        PermissionRequestHelper.requestPermission("home", activity, Collections.singletonList(camera(true)),
                context -> shown.add("tip"), listener);
        ShadowLooper.idleMainLooper();
        HeadlessPermissionRequester.RequestFragment fragment = (HeadlessPermissionRequester.RequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_request");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, fragment.missing);
        fragment.onRequestPermissionsResult(HeadlessPermissionRequester.REQUEST_CODE, fragment.missing,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Collections.singletonList("denied android.permission.CAMERA"), outcome);
        assertEquals(Collections.singletonList("tip"), shown);
        assertEquals("reportFull permission_action_no_remind", reports.get(reports.size() - 1));
    }

    @Test
    public void anOptionalGroupDeniedForGoodIsDeniedOnceWhenItsTipIsClosed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PermissionRequestHelper.requestGroup("home", activity, camera(false), listener);
        ShadowLooper.idleMainLooper();
        HeadlessPermissionRequester.RequestFragment fragment = (HeadlessPermissionRequester.RequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_request");
        fragment.onRequestPermissionsResult(HeadlessPermissionRequester.REQUEST_CODE, fragment.missing,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.common_confirm_dialog_close).performClick();

        assertEquals(Collections.singletonList("denied android.permission.CAMERA"), outcome);
    }

    @Test
    public void anInterruptedRequestCountsAsDenied() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PermissionRequestHelper.requestPermission("home", activity, Collections.singletonList(camera(true)), null, listener);
        ShadowLooper.idleMainLooper();
        HeadlessPermissionRequester.RequestFragment fragment = (HeadlessPermissionRequester.RequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_request");
        fragment.onRequestPermissionsResult(HeadlessPermissionRequester.REQUEST_CODE, new String[0], new int[0]);

        assertEquals(Collections.singletonList("denied android.permission.CAMERA"), outcome);
    }

    @Test
    public void confirmingTheNoPermissionTipOpensSettingsWithoutReportingAGrant() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        camera(true);

        PermissionRequestHelper.showNoPermissionDialog(activity, null, listener);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.common_confirm_dialog_confirm).performClick();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Collections.emptyList(), outcome);
    }
}
