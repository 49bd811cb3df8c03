package norvenix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The VIP page the settings screen shows in review mode: it hands over to the VIP purchase screen
 * (com.bramerel.edit.free.vip.VipBuyActivity, named here because it is not yet in the build) and
 * closes.
 */
public class VipActivity extends AppCompatActivity {

    public static final String VIP_BUY_ACTIVITY = "com.bramerel.edit.free.vip.VipBuyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivity(new Intent().setClassName(this, VIP_BUY_ACTIVITY));
        } catch (ActivityNotFoundException e) {
            // Not registered in this build: nothing to hand over to.
        }
        finish();
    }
}
