package app.social.share.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

import app.social.share.ShareContent;

import app.common.util.StringDecoder;

/** Shares a link through the Facebook MessageDialog. */
public class MessengerShare implements ShareHandler {
    public ShareContent.ConfigBuilder config;
    public CallbackManager callbackManager;
    public Activity activity;

    public FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override public void onSuccess(Sharer.Result result) {}
        @Override public void onCancel() {}
        @Override public void onError(FacebookException e) {}
    };

    public MessengerShare(Activity activity, ShareContent.ConfigBuilder config) {
        this.config = config;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void share() throws Exception {
        if (activity == null) {
            throw new Exception(StringDecoder.decode(""));
        }
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentTitle(config.title);
        builder.setContentDescription(config.description);
        builder.setContentUrl(Uri.parse(config.url));

        MessageDialog dialog = new MessageDialog(activity);
        ShareLinkContent content = builder.build();
        if (dialog.canShow(content)) {
            dialog.registerCallback(callbackManager, callback, 102);
            dialog.show(content);
        } else {
            throw new Exception(StringDecoder.decode(""));
        }
    }
}
