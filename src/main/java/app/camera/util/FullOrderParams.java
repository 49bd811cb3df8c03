/*
 * Builds an order-creation body. The constructor captures ids, a signature, a nested base JSON
 * object, an equity version and a map of extra string fields, and invoking the instance as a
 * Kotlin function copies them all into the given JSONObject. Unlike the other fields, the
 * timestamp comes from the clock at write time, not from the constructor.
 */
package app.camera.util;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FullOrderParams extends Lambda implements Function1 {
    public final Map<String, String> extraParams;
    public final String userId;
    public final String signature;
    public final String goodsId;
    public final String appId;
    public final String channelId;
    public final int equityVersion;
    public final JSONObject baseParam;

    @Override
    public Object invoke(Object params) {
        putParams((JSONObject) params);
        return Unit.INSTANCE;
    }

    public FullOrderParams(String appId, String signature, String userId, String channelId, String goodsId, JSONObject baseParam, int equityVersion, Map<String, String> extraParams) {
        super(1);
        this.appId = appId;
        this.signature = signature;
        this.userId = userId;
        this.channelId = channelId;
        this.goodsId = goodsId;
        this.baseParam = baseParam;
        this.equityVersion = equityVersion;
        this.extraParams = extraParams;
    }

    public final void putParams(JSONObject it) {
        try {
            it.put("appId", this.appId);
            it.put("signature", this.signature);
            it.put("userId", this.userId);
            it.put("channelId", this.channelId);
            it.put("goodsId", this.goodsId);
            // Milliseconds since the epoch at the moment putParams runs, so two invocations of the
            // same instance produce different timestamps.
            it.put("timestamp", System.currentTimeMillis());
            it.put("baseParam", this.baseParam);
            it.put("equityVersion", this.equityVersion);
            // Extra entries are written last, so a key that repeats a fixed one replaces it:
            // extraParams {goodsId: g2} turns a goodsId of g1 into g2. A null map throws
            // NullPointerException, which the catch passes through unchanged.
            Iterator<Map.Entry<String, String>> iterator = this.extraParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                it.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
