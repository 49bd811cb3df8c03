package com.normetra.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;


import com.normetra.cameraorpcts.patheticConceitedj9.LassCustodyb1Activity;
import com.normetra.cameraorpcts.rashHerbalq16.PeelStubbornd3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeclaredActivitiesTest {

    @Test
    public void activityIsDeclaredAndShowsItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, PeelStubbornd3Activity.class);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(PeelStubbornd3Activity.class.getName(), info.activityInfo.name);

        Activity activity = Robolectric.buildActivity(PeelStubbornd3Activity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void activityWithALiteralLayoutIdShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(LassCustodyb1Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
