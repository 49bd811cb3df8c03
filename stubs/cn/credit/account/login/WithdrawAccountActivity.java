// Stand-in for the account withdrawal screen of the closed account SDK (cn.credit.account.login):
// with sign-in refused there is no account to withdraw, so the screen closes at once.
package cn.credit.account.login;

import android.app.Activity;
import android.os.Bundle;

public class WithdrawAccountActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
