package app.module.common.base.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.res.ids.IntentShareHelper;
import app.res.ids.ShareListener;
import app.res.ids.ShareTargetCallback;
import app.share.model.PickShareAppInfo;

/**
 * Share logic of the pick-share screen: lists the apps that take the text or the images, hands
 * itself to the screen as its share listener, and sends the share to the app picked (or to the
 * system chooser for "more"); the screen then closes with the outcome as its result.
 */
public final class ShareSender implements ShareListener {
    private static final String WECHAT_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private final Activity activity;
    private final ShareTargetCallback callback;
    private boolean fromMoment;
    private boolean onlyText;
    private String text;
    private Uri h5Url;
    private List<String> imagePaths;

    public <T extends Activity & ShareTargetCallback> ShareSender(T host) {
        this.activity = host;
        this.callback = host;
        host.accept(this);
    }

    /**
     * A share started from the moments entry lists WeChat Moments first.
     */
    public void setFromMoment(boolean fromMoment) {
        this.fromMoment = fromMoment;
    }

    public void shareText(String text) {
        this.onlyText = true;
        this.text = text;
        callback.onTargetsLoaded(loadTargets(new Intent(Intent.ACTION_SEND).setType("text/plain")));
    }

    public void shareImages(boolean single, Uri h5Url) {
        this.h5Url = h5Url;
        String action = single ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE;
        callback.onTargetsLoaded(loadTargets(new Intent(action).setType("image/*")));
    }

    private ArrayList<PickShareAppInfo> loadTargets(Intent intent) {
        PackageManager pm = activity.getPackageManager();
        ArrayList<PickShareAppInfo> targets = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            PickShareAppInfo target = new PickShareAppInfo();
            target.setPackageName(info.activityInfo.packageName);
            target.setLauncherName(info.activityInfo.name);
            target.setAppName(String.valueOf(info.loadLabel(pm)));
            if (fromMoment && WECHAT_MOMENTS.equals(info.activityInfo.name)) {
                target.isPinned = true;
                targets.add(0, target);
            } else {
                targets.add(target);
            }
        }
        return targets;
    }

    @Override
    public void onPathsChanged(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public void onShare(PickShareAppInfo appInfo, String text, boolean asImage) {
        // The helper's last switch sends the text alone; only a text share asks for that.
        onResult(IntentShareHelper.shareToTarget(activity, appInfo, text, h5Url, imagePaths, onlyText));
    }

    @Override
    public void showMore(boolean all) {
        onResult(IntentShareHelper.shareToTarget(activity, null, text, h5Url, imagePaths, onlyText));
    }

    @Override
    public void onResult(boolean success) {
        activity.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
