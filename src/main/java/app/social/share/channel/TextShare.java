package app.social.share.channel;

import android.content.Intent;
import android.text.TextUtils;

import app.social.share.ShareContent;
import app.share.ui.sms.util.SmsShareUtils;

/** Hands the share text to SmsShareUtils. */
public class TextShare implements ShareHandler {
    public ShareContent.ConfigBuilder config;

    public TextShare(ShareContent.ConfigBuilder config) {
        this.config = config;
    }

    @Override
    public void share() throws Exception {
        String text = config.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SmsShareUtils.sendSms(config.context, text, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
