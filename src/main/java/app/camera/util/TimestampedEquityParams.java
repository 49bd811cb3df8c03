/*
 * Fills a JSON body with a caller-supplied timestamp, signature and appId plus the current VIP
 * title, for use as a Kotlin (JSONObject) -> Unit builder.
 */
package app.camera.util;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimestampedEquityParams extends Lambda implements Function1 {
    public final String appId;
    public final String signature;
    public final long timestamp;

    @Override
    public Object invoke(Object obj) {
        putParams((JSONObject) obj);
        return Unit.INSTANCE;
    }

    /**
     * Arguments are timestamp, signature and appId, in that order; the timestamp is stored as
     * given and never refreshed from the clock.
     */
    public TimestampedEquityParams(long j, String str, String str2) {
        super(1);
        this.timestamp = j;
        this.signature = str;
        this.appId = str2;
    }

    public final void putParams(JSONObject it) {
        try {
            it.put("timestamp", this.timestamp);
            it.put("signature", this.signature);
            it.put("appId", this.appId);
            // Looked up on each write, so it reflects VipRepository's title at invocation, not at
            // construction.
            it.put("equityName", VipRepository.INSTANCE.getVipTitle());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
