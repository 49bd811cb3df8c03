package app.social.share.channel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.social.share.ShareContent;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    @Test(expected = Exception.class)
    public void shareFailsWhenNoFacebookDialogCanShow() throws Exception {
        ShareContent.ConfigBuilder config = new ShareContent.ConfigBuilder();
        config.title = "title";
        config.url = "https://example.com/photo";
        new FacebookShare(Robolectric.buildActivity(Activity.class).get(), config).share();
    }
}
