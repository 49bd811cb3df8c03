/*
 * Holds the query for one page of an equity list. When invoked as a Kotlin one-argument function
 * on a JSONObject, it writes those values into it, plus the current VIP title. The constructor
 * captures every value, and putParams only copies them, so one instance can fill several bodies
 * with the same data.
 */
package app.camera.util;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EquityListParams extends Lambda implements Function1 {
    public final String appId;
    public final String equityId;
    public final String signature;
    public final long timestamp;
    public final String userId;
    public final int page;
    public final int pageSize;

    @Override
    public Object invoke(Object params) {
        // A non-JSONObject argument fails here with ClassCastException; Unit.INSTANCE is the
        // Kotlin void result the Function1 contract expects.
        putParams((JSONObject) params);
        return Unit.INSTANCE;
    }

    public EquityListParams(String equityId, long timestamp, String signature, String appId, String userId, int page, int pageSize) {
        super(1);
        this.equityId = equityId;
        this.timestamp = timestamp;
        this.signature = signature;
        this.appId = appId;
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public final void putParams(JSONObject it) {
        try {
            it.put("equityId", this.equityId);
            // The timestamp is written exactly as passed to the constructor and is never refreshed
            // from the clock, unlike the order builders.
            it.put("timestamp", this.timestamp);
            it.put("signature", this.signature);
            it.put("appId", this.appId);
            it.put("userId", this.userId);
            it.put("page", this.page);
            it.put("pageSize", this.pageSize);
            // Read from VipRepository on each call, not at construction, so a title change between
            // building and invoking shows up in the body.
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
