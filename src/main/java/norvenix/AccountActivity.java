package norvenix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.credit.account.login.PhoneLoginActivity;

import app.common.core.account.AccountManager;

/**
 * The account entry of the settings screen. Its page needs a signed-in account: signed out, it asks
 * for sign-in (the phone login) and closes.
 */
public class AccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccountManager.INSTANCE.isLoggedIn()) {
            PhoneLoginActivity.startActivity(this, Boolean.FALSE);
        }
        finish();
    }
}
