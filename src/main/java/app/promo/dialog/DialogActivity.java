package app.promo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import app.cache.info.AppInfo;
import app.cache.info.AppInfoLoader;
import app.dialog.DialogHelper;
import app.download.task.AppRecord;
import app.installer.ApkInstaller;
import app.tasks.ContextFilter;
import app.tasks.InstallListener;

/**
 * The screen behind the update dialog of an offer: shows it for the offered package and, on
 * confirming, hands the offer to {@link ApkInstaller}. The type of the offer ("apk" for a
 * download) is kept for the installer, which moves the dialog's progress while it downloads.
 */
public class DialogActivity extends FragmentActivity {
    public static final String EXTRA_PACKAGE = "package_name";
    public static final String EXTRA_SOURCE = "source";

    public static String type = "";

    public static String getType() {
        return type;
    }

    /** Shows the update dialog of the offer that an update check found. */
    public static InstallListener listener(final Context context, final String source) {
        return new InstallListener() {
            @Override
            public void accept(AppInfo appInfo) {
                start(context, appInfo, source);
            }
        };
    }

    public static void start(Context context, AppInfo info, String source) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra(EXTRA_PACKAGE, info.packageName);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        Pair<AppInfo, AppRecord> pair = packageName == null ? null : AppInfoLoader.load(this, packageName);
        if (pair == null || pair.first.isInstalled()) {
            finish();
            return;
        }
        AppInfo info = pair.first;
        type = info.hasUrl() ? "apk" : "";
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        ContextFilter<Context> cancel = new ContextFilter<Context>() {
            @Override
            public boolean call(Context context) {
                return true;
            }
        };
        Dialog dialog = DialogHelper.showDialog(this, info, source, new ApkInstaller(info, false, source), cancel);
        dialog.setOnDismissListener(d -> finish());
    }
}
