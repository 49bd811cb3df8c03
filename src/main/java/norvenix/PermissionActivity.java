package norvenix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * Asks the system for the permission of a mode (1: camera, else storage) and closes when answered.
 */
public class PermissionActivity extends Activity {

    public static void launch(Activity activity, int mode, String source, boolean alertConfigurable) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("source", source);
        intent.putExtra("alert", alertConfigurable);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String permission = getIntent().getIntExtra("mode", 0) == 1
                ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
