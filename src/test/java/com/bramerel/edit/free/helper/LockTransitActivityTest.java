package com.bramerel.edit.free.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import norvenix.CameraActivity;

/** The lock-screen entry: with camera and storage granted, it hands over to the camera and closes. */
@RunWith(RobolectricTestRunner.class)
public class LockTransitActivityTest {

    @Test
    public void withThePermissionsItOpensTheCameraAndFinishes() {
        Application application = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LockTransitActivity transit = Robolectric.buildActivity(LockTransitActivity.class).setup().get();

        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(transit.isFinishing());
    }
}
