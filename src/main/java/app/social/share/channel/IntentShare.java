package app.social.share.channel;

import android.content.Intent;
import android.text.TextUtils;

import app.social.share.ShareContent;

import app.common.util.StringDecoder;
import com.normetra.cameraorpcts.R;

/** Platform Intent-based share with optional package filter. */
public class IntentShare implements ShareHandler {
    public ShareContent.ConfigBuilder config;

    public IntentShare(ShareContent.ConfigBuilder config) {
        this.config = config;
    }

    @Override
    public void share() throws Exception {
        String text = config.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Intent intent = new Intent(StringDecoder.decode(""));
        if (TextUtils.isEmpty(config.type)) {
            intent.setType(StringDecoder.decode(""));
        } else {
            intent.setType(config.type);
        }
        intent.putExtra(StringDecoder.decode(""), config.title);
        intent.putExtra(StringDecoder.decode(""), text);
        if (config.extraData != null) {
            intent.putExtra(StringDecoder.decode(""), config.extraData);
        }
        // Required when config.context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (TextUtils.isEmpty(config.packageName)) {
            // 空的就弹出全部
            String title = config.context.getString(R.string.share);
            config.context.startActivity(
                    Intent.createChooser(intent, title));
        } else {
            intent.setPackage(config.packageName);
            config.context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
