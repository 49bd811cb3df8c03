package norvenix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that app.services.ServiceProvider hands out. Nothing in the tree describes its work
 * or starts it: once started it stops itself, and it cannot be bound.
 */
public class ImmersionBarFragment extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
