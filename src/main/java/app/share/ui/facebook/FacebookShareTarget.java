package app.share.ui.facebook;

import android.app.Activity;

import org.n.share.sms.ui.FBShareActivity;

public class FacebookShareTarget {
    public static Class<? extends Activity> getActivityClass() {
        return FBShareActivity.class;
    }
}
