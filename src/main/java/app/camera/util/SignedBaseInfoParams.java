/*
 * Fills a JSON body with a signature, a fresh timestamp, appId, userId and a nested base_info
 * object, in one of two modes chosen by the constructor. The four-argument form leaves
 * signedParams null and payType 0, so only those five keys are written. The purchase form also
 * copies each signed entry, then payType.
 */
package app.camera.util;

import org.json.JSONObject;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignedBaseInfoParams extends Lambda implements Function1 {
    public final JSONObject baseInfo;
    public final String userId;
    public final String appId;
    public final String signature;
    // Set only by the purchase form: the signed fields (appId, userId, channelId, goodsId,
    // timestamp, cycleGoodsId) go out as signed, so the server checks the same values.
    public final Map<String, String> signedParams;
    public final int payType;

    @Override
    public Object invoke(Object params) {
        putParams((JSONObject) params);
        return Unit.INSTANCE;
    }

    public SignedBaseInfoParams(String signature, String appId, String userId, JSONObject jSONObject) {
        super(1);
        this.signature = signature;
        this.appId = appId;
        this.userId = userId;
        this.baseInfo = jSONObject;
        // Null here is the switch that putParams checks; with it, payType is never written,
        // whatever its value.
        this.signedParams = null;
        this.payType = 0;
    }

    /** The purchase form of VipRepository.buyGoods. */
    public SignedBaseInfoParams(String appId, String signature, String userId, String channelId, String goodsId,
            JSONObject baseInfo, int payType, Map<String, String> signedParams) {
        super(1);
        this.appId = appId;
        this.signature = signature;
        this.userId = userId;
        this.baseInfo = baseInfo;
        this.payType = payType;
        this.signedParams = signedParams;
    }

    public final void putParams(JSONObject it) {
        try {
            it.put("signature", this.signature);
            // Taken from the clock at write time. A signed map that holds a timestamp entry
            // overwrites it with that string, so a map value of 123 replaces the long with the
            // text 123.
            it.put("timestamp", System.currentTimeMillis());
            it.put("appId", this.appId);
            it.put("userId", this.userId);
            it.put("base_info", this.baseInfo);
            if (this.signedParams != null) {
                for (Map.Entry<String, String> entry : this.signedParams.entrySet()) {
                    it.put(entry.getKey(), entry.getValue());
                }
                // payType is written after the signed entries, so it wins if the map also holds a
                // payType key.
                it.put("payType", this.payType);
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
