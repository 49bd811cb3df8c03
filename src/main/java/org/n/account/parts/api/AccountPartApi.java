package org.n.account.parts.api;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import parts.annotations.PartApi;

@PartApi
public interface AccountPartApi {

    /*
     * 获取当前登录账号
     * */
    @Nullable
    Account getCurrentAccount();

    boolean isLogined();

    void registerGuest(@NonNull RegisterCallback callback);

    boolean windowIsTranslucent();

    String getAppId();

    String composeCookieWithSession(String session) throws AuthFailure;

    boolean checkLocaleAndUpdate(Resources resources);

}
