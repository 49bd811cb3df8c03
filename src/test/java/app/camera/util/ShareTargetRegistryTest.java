package app.camera.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.share.model.PickShareAppInfo;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetRegistryTest {

    @Test
    public void preferredMessengersComeFirstWithTheirLabelAndActivity() {
        Context context = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND, null);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.setType("text/plain");
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, handler("org.example.notes", "NotesShare", "Notes"));
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, handler("com.tencent.mm", "ShareImgUI", "Chat"));

        ShareTargetRegistry.copyMessengerPackages(ShareTargetRegistry.preferredPackages, context);
        List<PickShareAppInfo> targets = ShareTargetRegistry.buildTextTargets(context);

        assertEquals(2, targets.size());
        assertEquals("com.tencent.mm", targets.get(0).getPackageName());
        assertEquals("Chat", targets.get(0).getAppName());
        assertEquals("ShareImgUI", targets.get(0).getLauncherName());
        assertEquals("org.example.notes", targets.get(1).getPackageName());
    }

    private static ResolveInfo handler(String packageName, String activityName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        return info;
    }
}
