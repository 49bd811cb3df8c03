package norvenix;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;

import java.util.HashMap;
import java.util.Map;

import permissions.request.core.ClassRotator;
import permissions.request.core.ObjectCache;

/**
 * Asks for permissions on behalf of the app's other processes: a process binds it (the bind names
 * its first request), registers the callback of each request id and asks for the permissions of
 * that id; the permission screen's answer goes back to the registered callback.
 */
public class PermissionService extends Service {
    private final Map<Long, IResultCallback> callbacks = new HashMap<>();

    private final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long id, IResultCallback callback) {
            synchronized (callbacks) {
                callbacks.put(id, callback);
            }
        }

        @Override
        public void requestpermission(long id, String[] permissions) {
            startRequest(id, permissions);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        long id = intent.getLongExtra(ObjectCache.ID_KEY, 0L);
        String[] permissions = intent.getStringArrayExtra(ObjectCache.PERMISSIONS_KEY);
        if (permissions != null) {
            startRequest(id, permissions);
        }
        return binder;
    }

    /** Opens the permission screen for the request; its answer goes to the id's callback. */
    void startRequest(final long id, String[] permissions) {
        ObjectCache.getInstance().put(id, new IResultCallback.Stub() {
            @Override
            public void accept(String[] granted) throws RemoteException {
                IResultCallback callback = take(id);
                if (callback != null) {
                    callback.accept(granted);
                }
            }

            @Override
            public void deny(String[] denied) throws RemoteException {
                IResultCallback callback = take(id);
                if (callback != null) {
                    callback.deny(denied);
                }
            }
        });
        Context context = getApplicationContext();
        Intent intent = new Intent(context, ClassRotator.nextClass());
        intent.setPackage(context.getPackageName());
        intent.putExtra(ObjectCache.ID_KEY, id);
        intent.putExtra(ObjectCache.PERMISSIONS_KEY, permissions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private IResultCallback take(long id) {
        synchronized (callbacks) {
            return callbacks.remove(id);
        }
    }
}
