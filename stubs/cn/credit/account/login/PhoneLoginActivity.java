// Stand-in for the phone sign-in screen of the closed account SDK (cn.credit.account.login):
// sign-in refuses, so asking for it opens nothing.
package cn.credit.account.login;

import android.app.Activity;
import android.content.Context;

public class PhoneLoginActivity extends Activity {

    public static void startActivity(Context context, Boolean loggedIn) {
    }
}
