package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    @Test
    public void itsComponentsAreDeclaredAndFinishAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        pm.getServiceInfo(new ComponentName(context, ServiceProvider.getServiceClass()), 0);
        pm.getReceiverInfo(new ComponentName(context, ServiceProvider.getReceiverClass()), 0);
        assertNotEquals(ServiceProvider.getJobServiceClass(), ServiceProvider.getTrackerJobServiceClass());
        for (Class<? extends JobService> job : java.util.Arrays.asList(
                ServiceProvider.getJobServiceClass(), ServiceProvider.getTrackerJobServiceClass())) {
            assertEquals("android.permission.BIND_JOB_SERVICE",
                    pm.getServiceInfo(new ComponentName(context, job), 0).permission);
            assertFalse(Robolectric.buildService(job).create().get().onStartJob(null));
        }

        ServiceController<?> service =
                Robolectric.buildService(ServiceProvider.getServiceClass()).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        ServiceProvider.getReceiverClass().newInstance().onReceive(context, new Intent());
    }
}
