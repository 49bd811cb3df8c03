package permissions.request.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import org.hercules.prm.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import app.annotations.MethodOrder;
import app.annotations.MethodPriority;
import app.annotations.MethodRank;

/**
 * The screen a permission request is asked on: it asks the system for the permissions it was
 * started with, hands the answer to the request's target kept in {@link ObjectCache} (an
 * {@link AbstractTask}, a callback of another process, or an object with annotated methods) and
 * closes.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1;

    private long id;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getLongExtra(ObjectCache.ID_KEY, 0L);
        permissions = getIntent().getStringArrayExtra(ObjectCache.PERMISSIONS_KEY);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (asked.length == 0) {
            asked = permissions;
        }
        List<String> rationale = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, asked[i])) {
                rationale.add(asked[i]);
            } else {
                denied.add(asked[i]);
            }
        }
        deliver(ObjectCache.getInstance().remove(id), asked, rationale, denied);
        finish();
    }

    private static void deliver(Object target, String[] asked, List<String> rationale, List<String> denied) {
        String[] rationaleArray = rationale.toArray(new String[0]);
        String[] deniedArray = denied.toArray(new String[0]);
        boolean granted = rationale.isEmpty() && denied.isEmpty();
        if (target instanceof IResultCallback) {
            try {
                if (granted) {
                    ((IResultCallback) target).accept(asked);
                } else {
                    List<String> all = new ArrayList<>(rationale);
                    all.addAll(denied);
                    ((IResultCallback) target).deny(all.toArray(new String[0]));
                }
            } catch (RemoteException ignored) {
            }
        } else if (target instanceof AbstractTask) {
            AbstractTask task = (AbstractTask) target;
            if (granted) {
                task.onAccept(asked);
                return;
            }
            if (rationaleArray.length > 0) {
                task.onShowRationale(rationaleArray);
            }
            if (deniedArray.length > 0 && task.getResult() == 0) {
                task.onDeny(deniedArray);
            }
        } else if (target != null) {
            if (granted) {
                AnnotationInvoker.dispatch(target, AnnotationInvoker.ANY_CODE, MethodOrder.class, (Object[]) asked);
                return;
            }
            if (rationaleArray.length > 0) {
                AnnotationInvoker.dispatch(target, AnnotationInvoker.ANY_CODE, MethodPriority.class, (Object[]) rationaleArray);
            }
            if (deniedArray.length > 0) {
                AnnotationInvoker.dispatch(target, AnnotationInvoker.ANY_CODE, MethodRank.class, (Object[]) deniedArray);
            }
        }
    }
}
