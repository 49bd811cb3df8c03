// Stand-in for the account service's phone sign-in screen (closed sign-in service): sign-in
// refuses, so asking for it opens nothing and the user stays a guest.
package cn.credit.account.login;

import android.content.Context;

public final class PhoneLoginActivity {

    private PhoneLoginActivity() {
    }

    public static void startActivity(Context context, Boolean flag) {
    }
}
