package app.billing.flow.purchase;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.splash.AttributionInfo;

import app.base.MenuFragment;
import app.common.util.StringDecoder;
import app.camera.util.SharedState;
import app.common.base.module.deeplink.DeepLinkNavigator;

import norvenix.CutoutEditActivity;
import norvenix.MainActivity;

import com.bramerel.edit.free.edit.SnapEditActivity;

import app.core.util.Preconditions2;

public final class ShareLauncher {

    public static final ShareLauncher INSTANCE = new ShareLauncher();

    public final boolean isUnnatural(Context context) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        return AttributionInfo.instance.getAttribution(context) == AttributionInfo.Attribution.UNNATURAL;
    }

    public final void refreshHost(FragmentActivity activity) {
        MainActivity main = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (main != null) {
            main.showErrorToast();
        }
    }

    public final void startShare(Activity activity, boolean restart, String filePath, String entryType, String editorImage) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        Preconditions2.checkNotNull(filePath, StringDecoder.decode(""));
        Preconditions2.checkNotNull(entryType, StringDecoder.decode(""));
        Intent share = new Intent(activity, MainActivity.class);
        share.setFlags(restart ? (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK) : Intent.FLAG_ACTIVITY_CLEAR_TOP);
        share.putExtra(StringDecoder.decode(""), filePath);
        share.putExtra(StringDecoder.decode(""), editorImage);
        share.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!StringsKt.contains(filePath, StringDecoder.decode(""), false) || !StringsKt.contains(filePath, StringDecoder.decode(""), false)) {
            activity.startActivity(share);
            DeepLinkNavigator.INSTANCE.navigate(filePath, activity, editorImage);
            return;
        }
        Intent edit = new Intent(activity, CutoutEditActivity.class);
        edit.putExtra(StringDecoder.decode(""), SharedState.INSTANCE.getDeviceId());
        edit.putExtra(StringDecoder.decode(""), true);
        edit.putExtra(StringDecoder.decode(""), SharedState.INSTANCE.getEditSession());
        activity.startActivities(new Intent[]{share, edit});
    }

    public final boolean launch(Context context, String imagePath, String meta, int code) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Preconditions2.checkNotNull(imagePath, StringDecoder.decode(""));
        boolean isUnnatural = AttributionInfo.instance.isUnnatural(context);
        if (!isUnnatural) {
            SnapEditActivity.launch(context, imagePath, meta, code);
            return true;
        }
        return false;
    }

    public final void startPreview(Activity activity, boolean restart, String outputState) {
        Preconditions2.checkNotNull(activity, StringDecoder.decode(""));
        Intent share = new Intent(activity, MainActivity.class);
        if (restart) {
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        share.putExtra(StringDecoder.decode(""), outputState);
        share.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activity.startActivity(share);
    }

    public final String placeholder(String rawValue) {
        Preconditions2.checkNotNull(rawValue, StringDecoder.decode(""));
        return "";
    }

    public final Fragment createAdSettings() {
        MenuFragment fragment = new MenuFragment();
        return fragment;
    }

    public final Class<MainActivity> getActivityClass() {
        return MainActivity.class;
    }

}
