/*
 * Holds the process's single AccountPartApi in an atomic reference, so a second setApi call fails.
 */
package app.account.provider;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.common.util.StringDecoder;

public class AccountApiHolder {
    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    @AnyThread
    public static void setApi(AccountPartApi api){
        // Stores only when empty; any later call throws AssertionError.
        if(!apiRef.compareAndSet(null , api)){
            throw new AssertionError(
                    StringDecoder.decode("KARQIU0VHVA2CA=="));
        }
    }
}
