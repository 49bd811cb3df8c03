package app.social.share.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.social.share.ShareContent;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntentShareTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private ShareContent.ConfigBuilder config(String text, String packageName) {
        ShareContent.ConfigBuilder config = new ShareContent.ConfigBuilder();
        config.context = activity;
        config.text = text;
        config.packageName = packageName;
        return config;
    }

    @Test
    public void shareWithoutATargetAppOpensTheChooser() throws Exception {
        new IntentShare(config("look at this", null)).share();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals("Share", started.getStringExtra(Intent.EXTRA_TITLE));
        Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("look at this", shared.getStringExtra(""));
    }

    @Test
    public void shareToOneAppSendsTheIntentToThatPackage() throws Exception {
        new IntentShare(config("look at this", "com.example.chat")).share();

        assertEquals("com.example.chat", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void textShareHandsTheTextToTheSmsApp() throws Exception {
        new TextShare(config("look at this", null)).share();

        assertEquals("look at this", shadowOf(activity).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void emptyTextSharesNothing() throws Exception {
        new IntentShare(config("", null)).share();
        new TextShare(config(null, null)).share();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
