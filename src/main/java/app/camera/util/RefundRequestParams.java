/*
 * Fills a refund-request JSON body from a caller-supplied timestamp and signature, the order being
 * refunded, contact details and a reason code. The constructor only stores references. The order's
 * channel and id are read when putParams runs, so the body reflects the order's state at that
 * moment, not at construction.
 */
package app.camera.util;

import com.filter.camera.lite.utils.VipOrder;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefundRequestParams extends Lambda implements Function1 {
    public final String appId;
    public final String appName;
    public final VipOrder order;
    public final String phone;
    public final int refundReason;
    public final String signature;
    public final String suggestOrComplaints;
    public final long timestamp;
    public final String userName;

    @Override
    public Object invoke(Object params) {
        putParams((JSONObject) params);
        return Unit.INSTANCE;
    }

    public RefundRequestParams(long timestamp, String signature, String appId, VipOrder vipOrder, String userName, String phone, String appName, int refundReason, String suggestOrComplaints) {
        super(1);
        this.timestamp = timestamp;
        this.signature = signature;
        this.appId = appId;
        this.order = vipOrder;
        this.userName = userName;
        this.phone = phone;
        this.appName = appName;
        this.refundReason = refundReason;
        this.suggestOrComplaints = suggestOrComplaints;
    }

    public final void putParams(JSONObject it) {
        try {
            it.put("timestamp", this.timestamp);
            it.put("signature", this.signature);
            it.put("appId", this.appId);
            // The order's channel id goes out under the key payChannelId. A null order throws
            // NullPointerException here: keys from this line on are not written, while the three
            // already put remain in the object.
            it.put("payChannelId", this.order.getChannelId());
            it.put("orderId", this.order.getOrderId());
            it.put("userName", this.userName);
            it.put("phone", this.phone);
            it.put("appName", this.appName);
            it.put("refundReason", this.refundReason);
            // Written as the constant 6 for every request; no constructor argument changes it.
            it.put("refundType", 6);
            it.put("suggestOrComplaints", this.suggestOrComplaints);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
