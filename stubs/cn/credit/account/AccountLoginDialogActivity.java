// Stand-in for the sign-in dialog screen of the closed account SDK (cn.credit.account): sign-in
// refuses, so asking for it opens nothing and no result comes back.
package cn.credit.account;

import android.app.Activity;

public class AccountLoginDialogActivity extends Activity {

    public static void start(Activity activity, int requestCode, String fromSource, String extra) {
    }
}
