package app.share.ui.facebook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.share.sms.ui.FBShareActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTargetTest {

    @Test
    public void theShareScreenClosesWhenNoFacebookDialogCanShowTheLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacebookShareTarget.getActivityClass());
        intent.putExtra(FBShareActivity.EXTRA_URL, "http://localhost/t/1");
        Activity screen = Robolectric.buildActivity(FBShareActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}
