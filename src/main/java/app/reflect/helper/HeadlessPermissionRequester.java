package app.reflect.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The shared runtime permission request: set the permissions and the callback, then request().
 * Held permissions are not asked again; missing ones are asked through a headless fragment of the
 * screen given to getInstance. Without a screen nothing can be asked, so they count as denied.
 */
public class HeadlessPermissionRequester {

    public static final int REQUEST_CODE = 1101;

    private static HeadlessPermissionRequester instance;

    public WeakReference<Context> contextRef;
    public String[] permissions;
    public AbstractTask callback;

    public static synchronized HeadlessPermissionRequester getInstance(Context context) {
        if (instance == null) {
            instance = new HeadlessPermissionRequester();
        }
        instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setCallback(AbstractTask callback) {
        this.callback = callback;
    }

    public void request() {
        String[] asked = permissions;
        AbstractTask task = callback;
        if (asked == null || task == null) {
            return;
        }
        Context context = contextRef == null ? null : contextRef.get();
        List<String> missing = new ArrayList<>();
        for (String p : asked) {
            if (context == null || ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            task.onGranted(asked);
            return;
        }
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            task.onDenied(missing.toArray(new String[0]));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked;
        fragment.missing = missing.toArray(new String[0]);
        fragment.task = task;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Opens the app's page of the system settings (for a result when started from a screen). */
    public void openSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Asks the system once and hands the answer to the task, then removes itself. */
    public static class RequestFragment extends Fragment {
        public String[] asked;
        public String[] missing;
        public AbstractTask task;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // re-created by the system without its request: nothing to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            if (permissions.length == 0 && missing != null) {
                // interrupted request: nothing was granted
                for (String p : missing) {
                    denied.add(p);
                }
            }
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                denied.add(permissions[i]);
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (denied.isEmpty()) {
                task.onGranted(asked);
            } else if (!neverAsk.isEmpty()) {
                task.onNeverAsk(neverAsk.toArray(new String[0]));
            } else {
                task.onDenied(denied.toArray(new String[0]));
            }
        }
    }
}
