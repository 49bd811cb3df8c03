/*
 * On any broadcast it calls setBaseUri(null) on the shared CameraPrefs, then refreshes the storage
 * volume list for the given context.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.util.CameraPrefs;
import app.camera.util.ExternalStorageHelper;

public class ResetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CameraPrefs.getInstance().setBaseUri(null);
        ExternalStorageHelper.refreshVolumes(context);
    }
}
