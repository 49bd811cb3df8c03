package org.n.share.sms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.social.share.ShareContent;
import app.social.share.channel.FacebookShare;

/**
 * The Facebook share screen of the share kit: shares the link its intent carries through the
 * Facebook share dialog and closes when the dialog answers, or at once when it cannot be shown.
 */
public class FBShareActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_URL = "url";

    public FacebookShare share;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareContent.ConfigBuilder config = new ShareContent.ConfigBuilder();
        config.context = this;
        config.title = getIntent().getStringExtra(EXTRA_TITLE);
        config.description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        config.url = getIntent().getStringExtra(EXTRA_URL);
        if (config.url == null) {
            finish();
            return;
        }
        share = new FacebookShare(this, config);
        try {
            share.share();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (share != null) {
            share.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }
}
