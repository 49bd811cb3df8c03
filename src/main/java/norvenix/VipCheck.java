/*
 * Zero-argument Kotlin function used as the lazy initializer; it asks RemoteConfigFlags whether
 * the user is VIP and returns the boxed result.
 */
package norvenix;

import app.config.remote.RemoteConfigFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipCheck extends Lambda implements Function0 {
    public static final VipCheck INSTANCE = new VipCheck();

    @Override
    public Object invoke() {
        return this.isEnabled();
    }

    public final boolean isEnabled() {
        return RemoteConfigFlags.isVipUser();
    }

    public VipCheck() {
        super(0);
    }
}
